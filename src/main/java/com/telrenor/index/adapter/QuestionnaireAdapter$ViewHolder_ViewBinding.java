/*
 * Binds a QuestionnaireAdapter.ViewHolder to the views of one list item. The constructor looks up
 * five views by id and stores them in the holder, and unbind sets them back to null.
 * ButterKnife.bind in QuestionnaireAdapter finds this class by the holder's binary class name.
 */
package com.telrenor.index.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrenor.index.R;

public class QuestionnaireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionnaireAdapter.ViewHolder target;

  @UiThread
  public QuestionnaireAdapter$ViewHolder_ViewBinding(QuestionnaireAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id makes the lookup throw with the quoted field description instead of leaving the
    // field null.
    target.itemQuestionnaireLeftTv = Utils.findRequiredViewAsType(source, R.id.item_questionnaire_left_tv, "field 'itemQuestionnaireLeftTv'", TextView.class);
    target.itemQuestionnaireTitleTv = Utils.findRequiredViewAsType(source, R.id.item_questionnaire_title_tv, "field 'itemQuestionnaireTitleTv'", TextView.class);
    target.itemQuestionnaireTimeTv = Utils.findRequiredViewAsType(source, R.id.item_questionnaire_time_tv, "field 'itemQuestionnaireTimeTv'", TextView.class);
    target.itemQuestionnaireFinishTv = Utils.findRequiredViewAsType(source, R.id.item_questionnaire_finish_tv, "field 'itemQuestionnaireFinishTv'", TextView.class);
    // This field is a plain View, so it is looked up without a type check.
    target.itemQuestionnaireView = Utils.findRequiredView(source, R.id.item_questionnaire_view, "field 'itemQuestionnaireView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds the target already cleared and throws.
    QuestionnaireAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemQuestionnaireLeftTv = null;
    target.itemQuestionnaireTitleTv = null;
    target.itemQuestionnaireTimeTv = null;
    target.itemQuestionnaireFinishTv = null;
    target.itemQuestionnaireView = null;
  }
}
