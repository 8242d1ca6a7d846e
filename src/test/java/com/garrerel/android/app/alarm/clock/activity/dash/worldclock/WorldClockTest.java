/*
 * Tests the world clock tab at pager index 1, the city picker activity it opens, and the city
 * search suggestion provider. CityRepository.getInstance supplies the cities; chosen cities added
 * to it appear in the tab's list after the fragment is paused and resumed. The picker filters the
 * full city list by a case-insensitive prefix of the search text, and tapping a row adds that city
 * and finishes the picker. The provider answers a query appended to the search URI with id, city,
 * country and id rows.
 */
package com.garrerel.android.app.alarm.clock.activity.dash.worldclock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garrerel.android.app.alarm.clock.R;
import com.garrerel.android.app.alarm.clock.activity.AppStartTest;
import com.garrerel.android.app.alarm.clock.activity.ClockDashboardActivity;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.clockDb.CitySearchSuggestionProvider;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.data.CityRepository;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.model.TimeZoneCity;
import com.garrerel.android.app.alarm.clock.activity.dash.worldclock.zone.ZoneHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WorldClockTest {

  /**
   * Base search URI; the typed text is appended as the last path segment.
   */
  private static final String URI = "content://com.garrerel.android.app.alarm.clock.provider/search/";

  private static WorldClockFragment tab(ClockDashboardActivity d) {
    return (WorldClockFragment) d.pagerAdapter.fragments.get(1);
  }

  private static TimeZoneClockLookActivity open(ClockDashboardActivity d) {
    tab(d).getView().findViewById(R.id.addClock).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent i = shadowOf(d).getNextStartedActivity();
    assertEquals(TimeZoneClockLookActivity.class.getName(), i.getComponent().getClassName());
    return Robolectric.buildActivity(TimeZoneClockLookActivity.class, i).setup().get();
  }

  private static String text(ListAdapter a, int pos, int id) {
    // Builds a fresh row view for the position and reads one of its TextViews.
    return ((TextView) a.getView(pos, null, null).findViewById(id)).getText().toString();
  }

  @Test
  public void clockShowsLocalTimeAndDateKeptCurrent() {
    WorldClockFragment f = tab(AppStartTest.startApp());
    // Both fields are cleared so only an update during the idle below can fill them again.
    f.mTvClock.setText("");
    f.mTvDate.setText("");
    long before = System.currentTimeMillis();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    String zone = TimeZone.getDefault().getID();
    long now = System.currentTimeMillis();
    // The minute may roll over during that second, so the time at either end is accepted.
    assertTrue(Arrays.asList(ZoneHelper.formatTime(zone, before), ZoneHelper.formatTime(zone, now))
        .contains(f.mTvClock.getText().toString()));
    assertEquals(ZoneHelper.formatDate(zone, now), f.mTvDate.getText().toString());
  }

  @Test
  public void chosenCitiesStartEmptyThenShowCountryAndLocalTime() {
    WorldClockFragment f = tab(AppStartTest.startApp());
    assertEquals(0, f.mListView.getAdapter().getCount());
    CityRepository repo = CityRepository.getInstance(f.requireContext());
    TimeZoneCity tokyo = repo.searchCities("Tokyo").get(0);
    repo.addChosenCity(tokyo.id);
    // Pausing and resuming the fragment reloads the chosen cities.
    f.onPause();
    f.onResume();
    ListAdapter a = f.mListView.getAdapter();
    assertEquals(1, a.getCount());
    assertEquals("Tokyo", text(a, 0, R.id.cityName));
    assertEquals("Japan", text(a, 0, R.id.cityCountry));
    assertEquals(tokyo.getLocalTime(System.currentTimeMillis()), text(a, 0, R.id.cityTime));
  }

  @Test
  public void addClockListsAllCitiesAndTappedCitiesJoinTheTab() {
    ClockDashboardActivity d = AppStartTest.startApp();
    for (String name : new String[] {"Paris", "Tokyo"}) {
      TimeZoneClockLookActivity look = open(d);
      // The picker starts with the full list of cities.
      assertTrue(look.mListView.getAdapter().getCount() > 300);
      look.mEtSearch.setText(name);
      // After filtering by the name, the first row is that city; tapping it adds the city and
      // closes the picker.
      look.mListView.performItemClick(null, 0, 0);
      assertTrue(look.isFinishing());
    }
    tab(d).onPause();
    tab(d).onResume();
    ListAdapter a = tab(d).mListView.getAdapter();
    assertEquals(2, a.getCount());
    // Chosen cities are listed in the order they were added.
    assertEquals("Paris", text(a, 0, R.id.cityName));
    assertEquals("Tokyo", text(a, 1, R.id.cityName));
  }

  @Test
  public void providerAnswersTypedTextWithCityCountryAndId() {
    Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
        .query(Uri.parse(URI + "Paris"), null, null, null, null);
    assertEquals(1, c.getCount());
    c.moveToFirst();
    // Column 1 holds the city, column 2 the country and column 0 the id from CityRepository.
    assertEquals("Paris", c.getString(1));
    assertEquals("France", c.getString(2));
    assertEquals(CityRepository.getInstance(RuntimeEnvironment.getApplication())
        .searchCities("Paris").get(0).id, c.getLong(0));
  }

  @Test
  public void searchMatchesPrefixIgnoringCaseShowsEmptyViewClearsAndGoesBack() {
    TimeZoneClockLookActivity look = open(AppStartTest.startApp());
    int all = look.mListView.getAdapter().getCount();
    look.mEtSearch.setText("aN");
    ListAdapter a = look.mListView.getAdapter();
    // "aN" matches some but not all cities, each starting with "an" in any case.
    assertTrue(a.getCount() > 2 && a.getCount() < all);
    for (int i = 0; i < a.getCount(); i++) {
      assertTrue(((TimeZoneCity) a.getItem(i)).city.toLowerCase().startsWith("an"));
    }
    look.mEtSearch.setText("zzq");
    // With no match the empty view replaces the list.
    assertEquals(View.VISIBLE, look.mLlEmpty.getVisibility());
    assertEquals(View.GONE, look.mListView.getVisibility());
    look.findViewById(R.id.mImgClose).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Close clears the search text and brings back the full list.
    assertEquals("", look.mEtSearch.getText().toString());
    assertEquals(all, look.mListView.getAdapter().getCount());
    assertEquals(View.GONE, look.mLlEmpty.getVisibility());
    look.findViewById(R.id.mImgBack).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(look.isFinishing());
  }

  @Test
  public void cityLocalTimeFollowsItsZone() {
    CityRepository repo = CityRepository.getInstance(RuntimeEnvironment.getApplication());
    // At time 0 UTC, Tokyo at UTC+9 reads 9:00 AM and New York at UTC−5 reads 7:00 PM. The
    // formatter puts a narrow no-break space before AM or PM.
    assertEquals("9:00\u202fAM", repo.searchCities("Tokyo").get(0).getLocalTime(0));
    assertEquals("7:00\u202fPM", repo.searchCities("New York").get(0).getLocalTime(0));
  }

  @Test
  public void providerColumnsAndCaseAndNoMatch() {
    // Creates the provider directly under its authority so it can be queried without the content
    // resolver.
    CitySearchSuggestionProvider p = Robolectric.setupContentProvider(CitySearchSuggestionProvider.class,
        "com.garrerel.android.app.alarm.clock.provider");
    Cursor c = p.query(Uri.parse(URI + "TOK"), null, null, null, null);
    assertArrayEquals(new String[] {"_id", SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2,
        SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA}, c.getColumnNames());
    assertTrue(c.moveToFirst());
    assertEquals("Tokyo", c.getString(1));
    // The intent extra data column carries the same id as "_id".
    assertEquals(c.getLong(0), c.getLong(3));
    assertEquals(0, p.query(Uri.parse(URI + "zzq"), null, null, null, null).getCount());
  }
}
