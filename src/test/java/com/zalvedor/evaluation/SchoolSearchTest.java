/*
 * Covers the school search flow under Robolectric. Each test logs in as account 1, opens the
 * profile form, taps its school row and builds the school list from the Intent that tap started.
 * Region rows are tapped through the list view, and the search screen is built from the Intent
 * that the list's search button starts, so each step follows the app's own order of screens.
 * Results are read from the search adapter's data, and tests wait on conditions because lists fill
 * only after their requests return.
 */
package com.zalvedor.evaluation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.mine.adapter.SchoolAdapter;
import app.module.UserConfig;
import backend.StubServer;
import com.welrirel.mine.R;
import com.welrirel.mine.mvp.ui.activity.FillInInformationActivity;
import com.welrirel.mine.mvp.ui.activity.SchoolListActivity;
import com.welrirel.mine.mvp.ui.activity.SearchSchoolActivityActivity;
import com.zalvedor.base.widgets.EditTextShowPsdAndClear;
import com.zalvedor.common.bean.SchoolBean;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The school search, opened from the school list with the typed name and the chosen region. */
@RunWith(RobolectricTestRunner.class)
public class SchoolSearchTest {

    Application app;
    FillInInformationActivity fill;
    SchoolListActivity schools;
    /**
     * The region list; each tap replaces its rows with the next level of regions.
     */
    ListView areas;

    @Before
    public void start() throws Exception {
        app = Host.start();
        StubServer server = Host.server();
        UserConfig.getInstance().setToken(server.store.issueToken(server.store.accountById(1)));
        UserConfig.getInstance().setLogin(true);
        fill = Robolectric.buildActivity(FillInInformationActivity.class).setup().get();
        AccountTest.tapView(fill.findViewById(R.id.layout_choose_school));
        schools = Robolectric.buildActivity(SchoolListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        areas = schools.findViewById(R.id.list_view_area);
    }

    /** Taps the rows of the region list in turn, each once the list shows it. */
    void choose(String... rows) throws InterruptedException {
        // Each row is waited for before it is tapped, because a tap changes the rows. indexOf then
        // gives the row's current position for performItemClick.
        for (String row : rows) {
            Host.idleUntil(() -> areas.getAdapter() != null && AccountTest.rows(areas).contains(row));
            areas.performItemClick(null, AccountTest.rows(areas).indexOf(row), 0);
        }
    }

    SearchSchoolActivityActivity search(String name) {
        ((EditText) schools.findViewById(R.id.et_school_name)).setText(name);
        // Tapping search starts SearchSchoolActivityActivity; the returned activity is built from
        // that started Intent.
        schools.findViewById(R.id.layout_search).performClick();
        return Robolectric.buildActivity(SearchSchoolActivityActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    static List<String> names(SchoolAdapter adapter) {
        // Names are kept in adapter order, so indexOf on the result is an adapter position.
        List<String> out = new ArrayList<>();
        for (SchoolBean school : adapter.getData()) out.add(school.getSchoolName());
        return out;
    }

    @Test
    public void searchWithinTheChosenProvincePicksASchool() throws Exception {
        choose("East Province");
        // Waiting for a city of the province confirms the region choice took effect before
        // searching.
        Host.idleUntil(() -> AccountTest.rows(areas).contains("River City"));
        SearchSchoolActivityActivity search = search("School");
        RecyclerView list = search.findViewById(R.id.recycler_view_search_school_result);
        SchoolAdapter adapter = (SchoolAdapter) list.getAdapter();
        Host.idleUntil(() -> names(adapter).contains("Old Town Experimental School"));
        // A school outside the chosen province is left out of the results.
        assertFalse(names(adapter).contains("Hill City High School"));
        int row = names(adapter).indexOf("Old Town Experimental School");
        // The row needs a view holder before it can be clicked, which exists only once it is laid
        // out.
        Host.idleUntil(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Picking a school finishes both the search and the list screens, and the form then shows
        // the chosen name.
        assertTrue(search.isFinishing());
        assertTrue(schools.isFinishing());
        TextView school = fill.findViewById(R.id.tv_school_name);
        Host.idleUntil(() -> school.getText().toString().equals("Old Town Experimental School"));
    }

    @Test
    public void noResultOffersToAddTheSchoolByHand() throws Exception {
        // Chooses down to a district, then opens the search with an empty name.
        choose("West Province", "Hill City", "Centre District");
        SearchSchoolActivityActivity search = search("");
        // An empty keyword only shows a toast; nothing is searched.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals(search.getString(R.string.please_input_search_key), ShadowToast.getTextOfLatestToast());
        EditTextShowPsdAndClear field = search.findViewById(R.id.et_search_content);
        field.setText("Lighthouse");
        AccountTest.tapView(search.findViewById(R.id.tv_search));
        TextView tips = search.findViewById(R.id.tv_search_tips);
        // With no result the tips layout becomes visible, and its text holds a clickable span that
        // opens the add-school dialog.
        Host.idleUntil(() -> search.findViewById(R.id.layout_search_by_keywords_tips).getVisibility() == View.VISIBLE);
        ((Spannable) tips.getText()).getSpans(0, tips.length(), ClickableSpan.class)[0].onClick(tips);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditTextShowPsdAndClear) dialog.findViewById(R.id.et_content)).setText("Lighthouse School");
        // Saving the dialog adds the typed school, so the next search finds it.
        dialog.findViewById(R.id.common_btn).performClick();
        AccountTest.tapView(search.findViewById(R.id.tv_search));
        SchoolAdapter adapter = (SchoolAdapter) ((RecyclerView) search.findViewById(R.id.recycler_view_search_school_result)).getAdapter();
        Host.idleUntil(() -> names(adapter).contains("Lighthouse School"));
    }
}
