/*
 * Lists schools by name and can colour search keywords inside each name. Callers switch
 * highlighting with setHighlightEnabled and set the search term with setKeyword. On each bind,
 * convert reads both values and passes the name and the keyword list to buildHighlightedText,
 * which returns a styled copy of the name. Neither setter refreshes the rows itself.
 */
package app.mine.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvedor.common.bean.SchoolBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.res.color4.ColorResources;
import app.res.color4.LayoutRes;
import app.res.color4.ViewIds;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SchoolAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder>
{
  public boolean highlightEnabled;

  @NotNull
  public List<String> keywords = new ArrayList<>();

  public SchoolAdapter(@NotNull List<SchoolBean> datas)
  {
    super(LayoutRes.mine_recycle_school_list_item, datas);
  }

  public final CharSequence buildHighlightedText(String text, List<String> keywords)
  {
    if (TextUtils.isEmpty(text)) {
      return "";
    }
    SpannableStringBuilder ssBuilder = new SpannableStringBuilder(text);
    // Every keyword is tested at every start index of the text, so overlapping hits are all
    // coloured. For example, text "ABAB" with keyword "AB" gets spans over 0–2 and 2–4.
    for (String keyword : keywords)
    {
      int length = text.length();
      // colour every occurrence of the keyword, case-sensitive
      for (int i = 0; i < length; i++)
      {
        // regionMatches returns false when the keyword would run past the end of the text, so no
        // span extends beyond the text length.
        if (StringsKt.regionMatches(text, i, keyword, 0, keyword.length(), false)) {
          ssBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(ColorResources.app_color)), i, keyword.length() + i, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
      }
    }
    return ssBuilder;
  }

  @Override
  public void convert(@NotNull BaseViewHolder helper, @NotNull SchoolBean item)
  {
    Intrinsics.checkParameterIsNotNull(helper, "helper");
    Intrinsics.checkParameterIsNotNull(item, "item");
    String schoolName = item.getSchoolName();
    if (schoolName == null) {
      Intrinsics.throwNpe();
    }
    boolean notEmpty;
    // An empty name leaves the text view untouched; a null name has already thrown before this
    // check.
    if (schoolName.length() > 0) {
      notEmpty = true;
    } else {
      notEmpty = false;
    }
    if (notEmpty) {
      if (!highlightEnabled) {
        helper.setText(ViewIds.tv_school_name, item.getSchoolName());
      } else {
        TextView view = (TextView)helper.getView(ViewIds.tv_school_name);
        schoolName = item.getSchoolName();
        if (schoolName == null) {
          Intrinsics.throwNpe();
        }
        view.setText(buildHighlightedText(schoolName, this.keywords));
      }
    }
  }

  public final void setHighlightEnabled(boolean enabled)
  {
    this.highlightEnabled = enabled;
  }

  /**
   * Replaces the keyword list with at most one entry. Passing null clears the list, and
   * highlighting then colours nothing.
   */
  public final void setKeyword(@Nullable String keyword)
  {
    this.keywords.clear();
    if (keyword != null) {
      this.keywords.add(keyword);
    }
  }
}
