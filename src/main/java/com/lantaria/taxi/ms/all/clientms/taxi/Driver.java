/*
 * Holds a driver's car description, position, heading, speed, status code and order id, filled
 * from constructor arguments, a JSON object or setters. getStatusofdriver reads the first stored
 * user record from Realm to pick a language, then maps state_id to a status label. toString gives
 * model and colour for display. The two argument constructors differ only in whether order_id is
 * set; otherwise it stays 0.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;

import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model Driver data.
 */
public class Driver
{
    private static final String TAG = Driver.class.getName();

    /**
     * Status code; it stays 0 until set, and getStatusofdriver maps 0 to the default label.
     */
    private int state_id=0;
    private String color;
    private int id_driver;
    private double latitude;
	private double longitude;
	private String model;
    private String number;
    private int order_id;
    /**
     * Heading and speed stay 0 unless the JSON constructor or the setters supply them; the
     * argument constructors leave them at 0.
     */
    private float bearing=0f;
    private float speed=0f;

    public Driver(){

    }
	public Driver(String color, int id_driver, double latitude, double longitude, String model, String number, int state_id)
    {
		this.color = color;
		this.id_driver = id_driver;
		this.latitude = latitude;		
		this.longitude = longitude;
		this.model = model;
		this.number = number;
        this.state_id=state_id;
	}
    public Driver(String color, int id_driver, double latitude, double longitude, String model, String number, int state_id, int order_id)
    {
        this.color = color;
        this.id_driver = id_driver;
        this.latitude = latitude;
        this.longitude = longitude;
        this.model = model;
        this.number = number;
        this.state_id=state_id;
        this.order_id=order_id;
    }

    /**
     * Every key is required: a missing or mistyped key makes getInt, getString or getDouble throw
     * JSONException, which propagates, so no partly filled Driver is returned. order_id is not
     * read and stays 0. Bearing and speed are narrowed from double to float.
     */
    public Driver(JSONObject jsonObject) throws JSONException
    {
        this.state_id=jsonObject.getInt("state_id");
        this.color=jsonObject.getString("color");
        this.id_driver=jsonObject.getInt("id_driver");
        this.latitude=jsonObject.getDouble("latitude");
        this.longitude=jsonObject.getDouble("longitude");
        this.model=jsonObject.getString("model");
        this.number=jsonObject.getString("number");
        this.bearing=(float)jsonObject.getDouble("bearing");
        this.speed=(float)jsonObject.getDouble("speed");
    }

    public String getColor()
    {
		return color;
	}
	
	public void setColor(String color)
    {
		this.color = color;
	}
	
	public int getId_driver()
    {
		return id_driver;
	}
	
	public void setId_driver(int id_driver)
    {
		this.id_driver = id_driver;
	}
	
	public double getLatitude()
    {
		return latitude;
	}
	
	public void setLatitude(double latitude)
    {
		this.latitude = latitude;
	}
	
	public double getLongitude()
    {
		return longitude;
	}
	
	public void setLongitude(double longitude)
    {
		this.longitude = longitude;
	}
	
	public String getModel()
    {
		return model;
	}

	public void setModel(String model)
    {
		this.model = model;
	}

	public String getNumber()
    {
		return number;
	}

	public void setNumber(String number)
    {
		this.number = number;
	}

	public int getState_id()
    {
		return state_id;
	}

	public void setState_id(int state_id)
    {
		this.state_id = state_id;
	}

	public int getOrder_id()
    {
		return order_id;
	}

	public void setOrder_id(int order_id)
    {
		this.order_id = order_id;
	}

    /**
     * The stored float is widened to double on return.
     */
    public double getSpeed()
    {
        return speed;
    }

    public void setSpeed(float speed)
    {
        this.speed = speed;
    }

    public float getBearing()
    {
        return bearing;
    }

    public void setBearing(float bearing)
    {
        this.bearing = bearing;
    }

    public String toString()
    {
        return model+" "+color;
    }
	/**
	 * Opens a Realm instance, reads the first UserModel and closes the instance in both branches
	 * before the switch, since only the city index and locality are needed. City index 5 with
	 * locality "az" selects Azerbaijani labels; any other user gets Russian labels. In each table
	 * codes 12 and 13 share a label, as do 3 and 14. Any unlisted code, such as 0 or 4, falls to
	 * the same label as 5.
	 */
	public String getStatusofdriver()
	{
		String status="";
		Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
		UserModel user=realm.where(UserModel.class).findFirst();
		if(user.getCityIndex()==5&&user.getLocality().equals("az"))
		{
			realm.close();
			switch (state_id)
			{
				case 1: {status = "Yerinə yetirildi";} break;
				case 2: {status = "Imtina";}break;
				case 3: {status = "Sürücü axtarışı";}break;
				case 5: {status = "Daxil olunmayıb";} break;
				case 6: {status = "Müştəri arxasinda";} break;
				case 9: {status = "Yerinə yetirilir";}break;
				case 12: {status = "Yerində";}break;
				case 13: {status = "Yerində";}break;
				case 14: {status = "Sürücü axtarışı"; }break;
				default:{status = "Daxil olunmayıb";}
			}
		}
		else
		{
			realm.close();
			switch (state_id)
			{
				case 1: {status = "Исполнено";} break;
				case 2: {status = "Отбой";}break;
				case 3: {status = "Поиск водителя";}break;
				case 5: {status = "Не опубликовано";} break;
				case 6: {status = "Машина в пути к клиенту";} break;
				case 9: {status = "Выполняется";}break;
				case 12: {status = "Машина на месте";}break;
				case 13: {status = "Машина на месте";}break;
				case 14: {status = "Поиск водителя"; }break;
				default:{status = "Не опубликовано";}
			}
		}
		return status;
	}
}
