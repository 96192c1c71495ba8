/*
 * Routes JSON population requests to the static methods of the per-model proxy classes. Each of
 * the two methods first works out the model's class name, compares it in turn against eleven model
 * classes, and calls the populate method of the matching proxy. If no class matches, it throws
 * RealmException. Both methods resolve the name in the same way and check the classes in the same
 * order, so they accept the same models.
 */
package io.realm;

import android.util.JsonReader;

import com.lantaria.taxi.ms.all.clientms.gsonmodel.CityModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.ClassTaxiModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrderDriversModels;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CurrentOrdersModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.DriverModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FavoriteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FeaturesModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.FinishedOrderModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.PointModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.RouteModel;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.UserModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.RealmJson;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Package-private implementation of RealmJson. It holds no state and only dispatches.
 */
class RealmJsonImpl implements RealmJson {

    @Override
    public <E extends RealmObject> void populateUsingJsonObject(E obj, JSONObject json) throws JSONException {
        String classQualifiedName;
        // A model attached to a realm is a proxy subclass, so its superclass carries the model
        // name. For example, PointModelRealmProxy resolves to PointModel. A detached model is
        // already the model class itself.
        if (obj.realm != null) {
            classQualifiedName = obj.getClass().getSuperclass().getName();
        } else {
            classQualifiedName = obj.getClass().getName();
        }

        // Matches on the fully qualified name string. The order of the checks does not change the
        // result because every name is distinct.
        if (classQualifiedName.equals(CurrentOrderDriversModels.class.getName())) {
            CurrentOrderDriversModelsRealmProxy.populateUsingJsonObject((CurrentOrderDriversModels) obj, json);
        } else if (classQualifiedName.equals(ClassTaxiModel.class.getName())) {
            ClassTaxiModelRealmProxy.populateUsingJsonObject((ClassTaxiModel) obj, json);
        } else if (classQualifiedName.equals(FeaturesModel.class.getName())) {
            FeaturesModelRealmProxy.populateUsingJsonObject((FeaturesModel) obj, json);
        } else if (classQualifiedName.equals(FinishedOrderModel.class.getName())) {
            FinishedOrderModelRealmProxy.populateUsingJsonObject((FinishedOrderModel) obj, json);
        } else if (classQualifiedName.equals(CurrentOrdersModel.class.getName())) {
            CurrentOrdersModelRealmProxy.populateUsingJsonObject((CurrentOrdersModel) obj, json);
        } else if (classQualifiedName.equals(DriverModel.class.getName())) {
            DriverModelRealmProxy.populateUsingJsonObject((DriverModel) obj, json);
        } else if (classQualifiedName.equals(RouteModel.class.getName())) {
            RouteModelRealmProxy.populateUsingJsonObject((RouteModel) obj, json);
        } else if (classQualifiedName.equals(CityModel.class.getName())) {
            CityModelRealmProxy.populateUsingJsonObject((CityModel) obj, json);
        } else if (classQualifiedName.equals(PointModel.class.getName())) {
            PointModelRealmProxy.populateUsingJsonObject((PointModel) obj, json);
        } else if (classQualifiedName.equals(UserModel.class.getName())) {
            UserModelRealmProxy.populateUsingJsonObject((UserModel) obj, json);
        } else if (classQualifiedName.equals(FavoriteModel.class.getName())) {
            FavoriteModelRealmProxy.populateUsingJsonObject((FavoriteModel) obj, json);
        } else {
            // Reached for any RealmObject class not listed above, including a subclass of a
            // detached model whose own name is not in the list.
            throw new RealmException("Could not find the generated proxy class for " + classQualifiedName);
        }
    }

    @Override
    public <E extends RealmObject> void populateUsingJsonStream(E obj, JsonReader reader) throws IOException {
        String classQualifiedName;
        // Resolves the name exactly as populateUsingJsonObject does; the two must stay in step to
        // accept the same classes.
        if (obj.realm != null) {
            classQualifiedName = obj.getClass().getSuperclass().getName();
        } else {
            classQualifiedName = obj.getClass().getName();
        }

        // Each stream handler consumes one JSON object from the reader, leaving it positioned
        // after that object.
        if (classQualifiedName.equals(CurrentOrderDriversModels.class.getName())) {
            CurrentOrderDriversModelsRealmProxy.populateUsingJsonStream((CurrentOrderDriversModels) obj, reader);
        } else if (classQualifiedName.equals(ClassTaxiModel.class.getName())) {
            ClassTaxiModelRealmProxy.populateUsingJsonStream((ClassTaxiModel) obj, reader);
        } else if (classQualifiedName.equals(FeaturesModel.class.getName())) {
            FeaturesModelRealmProxy.populateUsingJsonStream((FeaturesModel) obj, reader);
        } else if (classQualifiedName.equals(FinishedOrderModel.class.getName())) {
            FinishedOrderModelRealmProxy.populateUsingJsonStream((FinishedOrderModel) obj, reader);
        } else if (classQualifiedName.equals(CurrentOrdersModel.class.getName())) {
            CurrentOrdersModelRealmProxy.populateUsingJsonStream((CurrentOrdersModel) obj, reader);
        } else if (classQualifiedName.equals(DriverModel.class.getName())) {
            DriverModelRealmProxy.populateUsingJsonStream((DriverModel) obj, reader);
        } else if (classQualifiedName.equals(RouteModel.class.getName())) {
            RouteModelRealmProxy.populateUsingJsonStream((RouteModel) obj, reader);
        } else if (classQualifiedName.equals(CityModel.class.getName())) {
            CityModelRealmProxy.populateUsingJsonStream((CityModel) obj, reader);
        } else if (classQualifiedName.equals(PointModel.class.getName())) {
            PointModelRealmProxy.populateUsingJsonStream((PointModel) obj, reader);
        } else if (classQualifiedName.equals(UserModel.class.getName())) {
            UserModelRealmProxy.populateUsingJsonStream((UserModel) obj, reader);
        } else if (classQualifiedName.equals(FavoriteModel.class.getName())) {
            FavoriteModelRealmProxy.populateUsingJsonStream((FavoriteModel) obj, reader);
        } else {
            // Thrown before anything is read from the stream, so the reader is left unconsumed.
            throw new RealmException("Could not find the generated proxy class for " + classQualifiedName);
        }
    }
}
