/*
 * Mutable holder for one subject-selection list entry with eight public fields. Every constructor
 * path ends in the full constructor, so its null checks always run; the no-argument one goes
 * through the mask constructor, which swaps in defaults first. Equals, hashCode and toString all
 * use the same eight fields.
 */
package app.subject.selection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectSelectionListItem {

    /**
     * 图标
     */
    public int icon;
    /**
     * 类型
     */
    public int type;
    /**
     * 标题
     */
    public String title;
    /**
     * 标题描述
     */
    public String titleDesc;
    /**
     * 按钮文字
     */
    public String btnStr;
    /**
     * 结果
     */
    public String result;
    /**
     * 可否点击
     */
    public boolean isClick;
    /**
     * 状态
     */
    public int status;

    /**
     * Throws on a null title, titleDesc, btnStr or result before any field is set; icon, type and
     * status accept any int.
     */
    public SubjectSelectionListItem(
            int icon,
            int type,
            String title,
            String titleDesc,
            String btnStr,
            String result,
            boolean isClick,
            int status
    ) {
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(titleDesc, "titleDesc");
        Intrinsics.checkParameterIsNotNull(btnStr, "btnStr");
        Intrinsics.checkParameterIsNotNull(result, "result");
        this.icon = icon;
        this.type = type;
        this.title = title;
        this.titleDesc = titleDesc;
        this.btnStr = btnStr;
        this.result = result;
        this.isClick = isClick;
        this.status = status;
    }

    // Each set bit of defaultMask replaces the matching argument with its default value
    public SubjectSelectionListItem(
            int icon,
            int type,
            String title,
            String titleDesc,
            String btnStr,
            String result,
            boolean isClick,
            int status,
            int defaultMask,
            DefaultConstructorMarker marker
    ) {
        // Example: mask 0x21 sets bits 1 and 0x20, giving icon 0 and result "" while the other six
        // arguments pass through; note the default for isClick is true, not false.
        this((defaultMask & 1) != 0 ? 0 : icon, (defaultMask & 2) != 0 ? 0 : type,
                (defaultMask & 4) != 0 ? "" : title, (defaultMask & 8) != 0 ? "" : titleDesc,
                (defaultMask & 0x10) != 0 ? "" : btnStr, (defaultMask & 0x20) == 0 ? result : "",
                (defaultMask & 0x40) != 0 ? true : isClick, (defaultMask & 0x80) == 0 ? status : 0);
    }

    public SubjectSelectionListItem() {
        // Mask 255 sets all eight bits, so the four null strings become "" before the null checks
        // run, giving icon and type 0, empty strings, isClick true and status 0.
        this(0, 0, null, null, null, null, false, 0, 255, null);
    }

	public int getIcon() {
		return icon;
	}

	public int getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getTitleDesc() {
		return titleDesc;
	}

	public String getBtnStr() {
		return btnStr;
	}

	public String getResult() {
		return result;
	}

	public boolean isClick() {
		return isClick;
	}

	public int getStatus() {
		return status;
	}

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise the other object must be this class with
        // all eight fields matching, strings compared null-safely by Intrinsics.areEqual.
        if (this != o) {
            if (o instanceof SubjectSelectionListItem) {
                SubjectSelectionListItem other = (SubjectSelectionListItem) o;
                if (icon == other.icon && type == other.type && Intrinsics.areEqual(title, other.title)
                        && Intrinsics.areEqual(titleDesc, other.titleDesc)
                        && Intrinsics.areEqual(btnStr, other.btnStr) && Intrinsics.areEqual(result, other.result)
                        && isClick == other.isClick && status == other.status) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order with multiplier 31, e.g. icon 1 and type 2 start the
        // hash at (1*31+2)*31 = 1023.
        int hash = (icon * 31 + type) * 31;
        // Fields are public and can be set to null after construction, so a null string adds 0.
        hash = (hash + (title != null ? title.hashCode() : 0)) * 31;
        hash = (hash + (titleDesc != null ? titleDesc.hashCode() : 0)) * 31;
        hash = (hash + (btnStr != null ? btnStr.hashCode() : 0)) * 31;
        hash = (hash + (result != null ? result.hashCode() : 0)) * 31;
        // isClick adds 1 or 0, and status is added last with no further multiply.
        return (hash + (isClick ? 1 : 0)) * 31 + status;
    }

    @Override
    public String toString() {
        return "SubjectSelectionListItem(icon=" + icon + ", type=" + type + ", title=" + title + ", titleDesc="
                + titleDesc + ", btnStr=" + btnStr + ", result=" + result + ", isClick=" + isClick + ", status="
                + status + ")";
    }
}
