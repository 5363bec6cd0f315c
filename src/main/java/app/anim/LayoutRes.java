package app.anim;

/** The layouts the filter popups inflate, as aapt numbers them. */
public final class LayoutRes {
    public static final int exam_main_grade_popwindow = app.R.layout.exam_main_grade_popwindow;
    public static final int exam_main_grade_popwindow_item = app.R.layout.exam_main_grade_popwindow_item;
}
