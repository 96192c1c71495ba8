// Stand-in for the map renderer of PositionOnMapActivity (a Google map in the original app; no renderer is rebuilt):
// a plain view holding the map's centre (latitude, longitude) and zoom. Dragging moves the centre as on a map
// (256-pixel tiles, no projection); it draws only the pin at the centre.
package maprenderer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
	private final Paint pin = new Paint();
	private double latitude, longitude;
	private int zoom = 12;
	private float lastX, lastY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pin.setColor(Color.RED);
	}

	public void setCenter(double latitude, double longitude, int zoom) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.zoom = zoom;
		invalidate();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			double degreesPerPixel = 360 / (256 * Math.pow(2, zoom));
			longitude -= (event.getX() - lastX) * degreesPerPixel;
			latitude += (event.getY() - lastY) * degreesPerPixel;
			invalidate();
		}
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, 12, pin);
	}
}
