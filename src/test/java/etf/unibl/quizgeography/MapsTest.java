/*
 * Plays to Serbia's capital question and answers it right so the map button appears. It then
 * checks the map screen: a position line and a marker titled with the capital's name. Once the
 * marker is tapped, an info window must show the name and the city's seal.
 */
package etf.unibl.quizgeography;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import etf.unibl.quizgeography.city.MainCity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

    @Test
    public void mapMarksTheCapitalAndShowsItsInfoWindow() {
        Player player = Player.capitalQuestionOf("rs");
        MainCity city = player.question().getCountry().getMainCity();
        String name = player.activity.getString(city.getName());
        player.answer(true);
        player.click(R.id.map_btn);
        assertEquals(R.id.mapsFragment, player.destination());

        ViewGroup map = (ViewGroup) player.screen().getChildFragmentManager().findFragmentById(R.id.map).getView();
        // The position text is "(latitude, longitude)", so latitude 1.5 and longitude 2.5 give
        // "(1.5, 2.5)"; the marker text puts the name and a space in front of it.
        String position = "(" + city.getLatitude() + ", " + city.getLongitude() + ")";
        assertEquals(position, ((TextView) map.getChildAt(0)).getText().toString());
        TextView marker = (TextView) map.getChildAt(1);
        assertEquals(name + " " + position, marker.getText().toString());
        marker.performClick();
        Player.idle();
        assertEquals(name, ((TextView) map.findViewById(R.id.city_title)).getText().toString());
        assertEquals(R.drawable.beograd_seal, shadowOf(((ImageView) map.findViewById(R.id.city_seal)).getDrawable()).getCreatedFromResId());
    }
}
