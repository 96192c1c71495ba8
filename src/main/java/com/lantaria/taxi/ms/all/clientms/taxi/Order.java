/*
 * Holds a taxi order being built or tracked: its numbered route points, chosen features, taxi
 * class, price, distance, scheduled time, assigned driver and status code. Points live in a
 * TreeMap keyed by position, so toString and getPointsOfOrderToStringMap list them in ascending
 * key order. getFeatures folds the feature ids into a bit mask, and getWhen formats the stored
 * epoch time. getStatusoforder reads the stored user from Realm to pick the language of its status
 * label.
 */
package com.lantaria.taxi.ms.all.clientms.taxi;

import com.lantaria.taxi.ms.all.clientms.Passenger;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class Order {

	private int order_id=0;
	private double coast=0;
	private int distance = 0;
	/**
	 * Returned by getVip; nothing in this class changes it from 2.
	 */
	private int isVip=2;
    private int currentEditPoint=0;
	/**
	 * Starts at 5, which getStatusoforder labels the same way as unknown codes.
	 */
	private int statusCode=5;
	private String taxometr="";
	private int taxometrfeature_id=0;

    private SortedMap<Integer, OrdersPoint> pointsOfOrder = new TreeMap<>();
    private List<Integer> featureList;
	private Driver driver;
	/**
	 * Epoch milliseconds; the constructor sets it to the moment the order is created.
	 */
	private long when;// время и дата
	private int class_taxi;

    public Order() {
        Calendar cal = Calendar.getInstance();
        this.when=cal.getTimeInMillis();
        featureList = new ArrayList<>();
		// New orders default to class id 1.
		class_taxi=1;
    }

	public String toString() {
		StringBuilder orderText = new StringBuilder();
		for (Map.Entry<Integer, OrdersPoint> point : pointsOfOrder.entrySet()) {
			orderText.append(point.getKey().toString()+") "+point.getValue().getStreet() + ", " + point.getValue().getHouse()).append("\n");
		}
		return orderText.toString();
	}

	public double getCoast() {
		return coast;
	}

	public void setCoast(double _coast) {
		this.coast = _coast;
	}

	public int getOrder_id() {
		return order_id;
	}

	public void setOrder_id(int order_id) {
		this.order_id = order_id;
	}

	public String getWhen() {
		// Builds a new formatter on each call, using the device's default time zone and locale.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(when);
		return dateFormat.format(cal.getTime());
	}

	public void setWhen(long when) {
		this.when = when;
	}

    public String getWhenWithoutYear() {
        // MMM gives the month abbreviation in the default locale.
        DateFormat dateFormat = new SimpleDateFormat("dd MMM HH:mm");
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(when);
        return dateFormat.format(cal.getTime());
    }

	public long getWhenInMilliseconds() {
		return when;
	}

	public SortedMap<Integer, OrdersPoint> getPointsOfOrder() {
		return pointsOfOrder;
	}

	public void setPointsOfOrder(SortedMap<Integer, OrdersPoint> _pointsOfOrder) {
		// Stores the caller's map itself, so later changes to that map show up in this order.
		this.pointsOfOrder = _pointsOfOrder;
	}
    public SortedMap<Integer, String> getPointsOfOrderToStringMap() {
        SortedMap<Integer, String> pointList=new TreeMap<>();
        pointList.clear();
        for (Map.Entry<Integer, OrdersPoint> entry : pointsOfOrder.entrySet()) {
            pointList.put(entry.getKey(), entry.getValue().getStreet() + ", " + entry.getValue().getHouse());
        }
        return pointList;
    }
	public int getVip() {
		return isVip;
	}

	public List<Integer> getFeatureList() {
		return featureList;
	}

	public void setFeatureList(List<Integer> featureList)
    {
		this.featureList = featureList;
	}

	/**
	 * Each feature id f adds bit f-1: ids 1 and 3 give 1 + 4 = 5, and an empty list gives 0.
	 * Math.pow returns a double, which += narrows back to int.
	 */
	public int getFeatures()
    {
		int featureMask = 0;
		for (Integer feature : featureList) {
			featureMask+=Math.pow(2, feature-1);
		}
		return featureMask;
	}

	public void addFeature(Integer feature) {
		featureList.add(feature);
	}

    public int getCurrentEditPoint() {
        return currentEditPoint;
    }
	public void setCurrentEditPoint(int currentEditPoint) {
		this.currentEditPoint = currentEditPoint;
	}
	/**
	 * Reads and writes the distance field.
	 */
	public int getAmount() {
		return distance;
	}

	public void setAmount(int amount) {
		this.distance = amount;
	}

	/**
	 * Uses the same mapping as Driver.getStatusofdriver, applied to statusCode. City index 5 with
	 * locality "az" picks Azerbaijani labels, and any other user gets Russian labels. The Realm
	 * instance is closed before the switch in both branches.
	 */
	public String getStatusoforder() {
		String status="";
		Realm realm = Realm.getInstance(Passenger.getInstance().getApplicationContext());
		UserModel user=realm.where(UserModel.class).findFirst();
		if(user.getCityIndex()==5&&user.getLocality().equals("az"))
		{
			realm.close();
			switch (statusCode)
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
			switch (statusCode)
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

	public String getTaxometr() {
		return taxometr;
	}

	public void setTaxometr(String taxometr) {
		this.taxometr = taxometr;
	}

	public int getTaxometrfeature_id() {
		return taxometrfeature_id;
	}

	public void setTaxometrfeature_id(int taxometrfeature_id) {
		this.taxometrfeature_id = taxometrfeature_id;
	}

	public Driver getDriver() throws NullPointerException
	{
		return driver;
	}

	public void setDriver(Driver driver)
	{
		this.driver = driver;
	}

	public int getClass_taxi() {
		return class_taxi;
	}

	public void setClass_taxi(int class_taxi) {
		this.class_taxi = class_taxi;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}
}
