/*
 * Hands ConnectionController.parcerCitys two city replies in turn, then reads CityModel back from
 * Realm sorted by id.
 */
package com.lantaria.taxi.ms.all.clientms;

import com.lantaria.taxi.ms.all.clientms.connection.ConnectionController;
import com.lantaria.taxi.ms.all.clientms.gsonmodel.CityModel;

import org.junit.Test;

import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;

/** A reply parsed by ConnectionController lands in Realm: the list replaces the table, a primary key replaces its row. */
public class StoreTest extends AppTest {

	@Test
	public void citiesReplyReplacesTheTableAndRowsByPrimaryKey() {
		ConnectionController controller = new ConnectionController();
		// City 7 is in the first reply only, so it must be gone after the second one: 2 rows are
		// expected, not 3.
		controller.parcerCitys("{\"status\":{\"message\":\"OK\"},\"data\":[{\"id\":7,\"name\":\"Гянджа\"}]}");
		// Id 5 appears twice and the later entry wins, so row 5 ends up with the name Бакы and
		// phone_length 9. Sorted by id, the rows are 5 and 6.
		controller.parcerCitys("{\"status\":{\"message\":\"OK\"},\"data\":[{\"id\":5,\"name\":\"Баку\"},"
				+ "{\"id\":6,\"name\":\"Сумгаит\"},{\"id\":5,\"name\":\"Бакы\",\"phone_length\":9}]}");
		RealmResults<CityModel> cities = Realm.getInstance(Passenger.getInstance()).where(CityModel.class).findAllSorted("id", true);
		assertEquals(2, cities.size());
		assertEquals("Бакы", cities.get(0).getName());
		assertEquals(9, cities.get(0).getPhone_length());
		assertEquals(6, cities.get(1).getId());
	}
}
