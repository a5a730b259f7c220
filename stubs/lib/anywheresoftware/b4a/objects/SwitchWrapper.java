// Stand-in for the B4A runtime's Switch: raises ev_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;
import android.widget.Switch;

import anywheresoftware.b4a.BA;

public class SwitchWrapper extends TextViewWrapper<Switch> {
    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new Switch(ba.context));
        super.innerInitialize(ba, eventName, true);
        if (ba.subExists(eventName + "_checkedchange")) {
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton b, boolean checked) {
                    ba.raiseEvent(getObject(), eventName + "_checkedchange", checked);
                }
            });
        }
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }

    public void setChecked(boolean checked) {
        getObject().setChecked(checked);
    }
}
