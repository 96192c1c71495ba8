// Stand-in for appcompat-v7 21 ActionBarActivity: a support FragmentActivity whose toolbar becomes the platform action bar.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends FragmentActivity {
	public void setSupportActionBar(Toolbar toolbar) {
		// The platform setActionBar needs API 21, while appcompat wraps the toolbar itself.
		setActionBar(toolbar);
	}
}
