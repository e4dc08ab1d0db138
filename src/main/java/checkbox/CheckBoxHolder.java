/*
 * Holds the checkbox of a selectable view in one final field.
 */
package checkbox;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * 文件名称:CheckBoxHolder
 * 文件缩述: 用于带选择框的view
 */
public final class CheckBoxHolder {

    public final AppCompatCheckBox checkBox;

    public CheckBoxHolder(AppCompatCheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
