/*
 * Checks that the exam-centre tab's period, grade and subject popups, and the library tab's filter
 * drawer, narrow what is listed using the seed products in the Host server's Store. Private
 * fragment state, meaning the popups and the grades and subjects lists, is read by reflection
 * through field. pick opens a filter and taps a row in its popup's list. Each narrowing step is
 * awaited with Host.idleUntil because the lists are refilled from asynchronous server answers.
 */
package com.zalvedor.evaluation;

import static com.zalvedor.evaluation.LibraryTest.choice;
import static com.zalvedor.evaluation.LibraryTest.rows;
import static com.zalvedor.evaluation.LibraryTest.signIn;
import static com.zalvedor.evaluation.LibraryTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.anim.R;
import app.module.UserConfig;
import backend.Store;
import com.welrirel.main.mvp.ui.activity.MainActivity;
import com.zalvedor.common.bean.ExaminationListData;
import com.zalvedor.common.bean.ListProductItem;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exam-centre tab's period, grade and subject popups, and the library drawer's period narrowing its grades and subjects. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFilterTest {

    /**
     * Looks only at fields declared on the object's own class, since getDeclaredField does not
     * search superclasses, and turns reflection failures into an AssertionError so a renamed field
     * fails the test.
     */
    static Object field(Object of, String name) {
        try {
            java.lang.reflect.Field f = of.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int size(Fragment centre, String list) {
        // Works for List-typed fields such as grades or subjects; any other type throws
        // ClassCastException.
        return ((List<?>) field(centre, list)).size();
    }

    /** Opens the filter labelled by viewId and taps the choice at position in its popup. */
    static void pick(Fragment centre, int viewId, String popup, int position) throws Exception {
        // The popup field is read only after this click. All three popups share the
        // recycler_view_grade list id.
        centre.requireView().findViewById(viewId).performClick();
        LibraryTest.tap(((PopupWindow) field(centre, popup)).getContentView().findViewById(R.id.recycler_view_grade), position);
    }

    @Test
    public void examCentreNarrowsByPeriodGradeAndSubject() throws Exception {
        Host.start();
        Store store = Host.server().store;
        Store.Account buyer = new Store.Account();
        buyer.userId = 78;
        store.accounts.add(buyer);
        try {
            // Buying products 1 and 2 gives two rows before any filter is applied.
            store.markBought(78, 1);
            store.markBought(78, 2);
            signIn(78);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Fragment centre = tab(main, 2);
            RecyclerView list = centre.requireView().findViewById(R.id.recycler_view);
            // Also waits for the grades list, since later picks index into it.
            Host.idleUntil(() -> rows(list).size() == 2 && size(centre, "grades") == 3);

            pick(centre, R.id.tv_period, "periodPopup", 0);   // junior high: grades 7 and 8, Chinese and maths
            Host.idleUntil(() -> rows(list).size() == 1 && size(centre, "grades") == 2 && size(centre, "subjects") == 2);
            assertEquals(1, ((ExaminationListData.RowsBean) rows(list).get(0)).getProductId());
            // Keeps the period's list instance; the grade pick puts a new list in the field, which
            // the reference comparison detects even when the sizes match.
            Object periodSubjects = field(centre, "subjects");
            pick(centre, R.id.tv_grade, "gradePopup", 0);   // grade 7
            Host.idleUntil(() -> field(centre, "subjects") != periodSubjects);   // the grade's subjects
            pick(centre, R.id.tv_subject, "subjectPopup", 0);   // Chinese
            // No bought paper has this subject, so the list shows the empty placeholder row.
            Host.idleUntil(() -> ((ExaminationListData.RowsBean) rows(list).get(0)).getItemType() == ExaminationListData.EMPTY_NO_LIST);
            pick(centre, R.id.tv_subject, "subjectPopup", 1);   // maths
            // Switching to the second subject brings product 1 back.
            Host.idleUntil(() -> ((ExaminationListData.RowsBean) rows(list).get(0)).getProductId() == 1);
        } finally {
            store.accounts.remove(buyer);
            UserConfig.getInstance().reset();
        }
    }

    @Test
    public void drawerPeriodNarrowsGradesAndSubjects() throws Exception {
        Host.start();
        Host.server();
        // Runs signed out; the library tab lists both seed products without a sign-in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment library = tab(main, 1);
        RecyclerView list = library.requireView().findViewById(R.id.recycler_view_test_paper);
        Host.idleUntil(() -> rows(list).size() == 2);
        library.requireView().findViewById(R.id.layout_filter).performClick();
        ViewGroup groups = main.findViewById(R.id.ll_filter_groups);
        // The drawer's groups are filled asynchronously, so the choice is polled for.
        Host.idleUntil(() -> choice(groups, "Junior high") != null);

        choice(groups, "Junior high").performClick();
        // Once a period is chosen, subjects outside it disappear; waiting for Physics to vanish
        // marks the narrowing as done.
        Host.idleUntil(() -> choice(groups, "Physics") == null);
        assertNull(choice(groups, "Grade 10"));
        assertNotNull(choice(groups, "Mathematics"));
        choice(groups, "Grade 7").performClick();
        main.findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> rows(list).size() == 1);
        assertEquals(1, ((ListProductItem) rows(list).get(0)).getProductId());

        // Tapping the chosen period again deselects it.
        choice(groups, "Junior high").performClick();   // dropped: every grade and subject again
        assertNotNull(choice(groups, "Grade 10"));
        assertNotNull(choice(groups, "Physics"));
    }
}
