/*
 * View binding for the child button holder: the constructor finds the button by id and stores it
 * in the holder, and unbind releases it, once only.
 */
package cn.net.eldatia.liantigou.fsengineer.units.subjectgroup.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.net.eldatia.liantigou.fsengineer.R;

import com.allen.library.SuperButton;

public class SubjectGroupAdapter$SubjectGroupChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SubjectGroupAdapter.SubjectGroupChildAdapter.ViewHolder target;

  @UiThread
  public SubjectGroupAdapter$SubjectGroupChildAdapter$ViewHolder_ViewBinding(SubjectGroupAdapter.SubjectGroupChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated layout has no btn_subject_group view or the view is not a
    // SuperButton, naming the field in the message.
    target.btnSubjectGroup = Utils.findRequiredViewAsType(source, R.id.btn_subject_group, "field 'btnSubjectGroup'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectGroupAdapter.SubjectGroupChildAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubjectGroup = null;
  }
}
