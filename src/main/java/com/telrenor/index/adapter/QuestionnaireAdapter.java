/*
 * Supplies rows for a ListView of surveys, each showing the survey name, a formatted release time
 * and a finished mark. getView reuses recycled row views through a ViewHolder that is kept in the
 * view tag and bound by ButterKnife. It sets each view's state on every call so recycled rows do
 * not keep old values. The survey list from the constructor is kept by reference.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrenor.common.utils.DateChange;
import com.telrenor.index.R;
import com.telrenor.index.beans.QuestionnaireBean;

import java.util.List;

public class QuestionnaireAdapter extends BaseAdapter {
    private Context context;
    private List<QuestionnaireBean.SurveyInfoListBean> questListData;

    public QuestionnaireAdapter(Context context, List<QuestionnaireBean.SurveyInfoListBean> surveyInfoListBeans) {
        this.context = context;
        this.questListData = surveyInfoListBeans;
    }

    @Override
    public int getCount() {
        return questListData.size();
    }

    @Override
    public Object getItem(int i) {
        return questListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listitem_questionnaire, viewGroup, false);
            holder = new ViewHolder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The extra view is shown only on the first row. Every other row hides it with GONE, so it
        // takes no space there.
        if (position == 0) {
            holder.itemQuestionnaireView.setVisibility(View.VISIBLE);
        } else {
            holder.itemQuestionnaireView.setVisibility(View.GONE);
        }
        // A submit status of exactly "1" counts as finished: the left strip gets the finished
        // colour and the finished label is shown. Null, empty or any other status gets the
        // unfinished colour and an INVISIBLE label that keeps its space. getDrawable on a colour
        // resource yields a drawable filled with that colour.
        if (!TextUtils.isEmpty(questListData.get(position).getSubmitStatus()) && questListData.get(position).getSubmitStatus().equals("1")) {
            holder.itemQuestionnaireLeftTv.setBackground(context.getResources().getDrawable(R.color.questionnaireFinish));
            holder.itemQuestionnaireFinishTv.setVisibility(View.VISIBLE);
        } else {
            holder.itemQuestionnaireLeftTv.setBackground(context.getResources().getDrawable(R.color.questionnaireUnFinish));
            holder.itemQuestionnaireFinishTv.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(questListData.get(position).getSurveyName())) {
            holder.itemQuestionnaireTitleTv.setVisibility(View.VISIBLE);
            holder.itemQuestionnaireTitleTv.setText(questListData.get(position).getSurveyName());
        } else {
            holder.itemQuestionnaireTitleTv.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(questListData.get(position).getSurveyName())) {
            holder.itemQuestionnaireTitleTv.setText(questListData.get(position).getSurveyName());
        }
        // The release time is turned into a string with String.valueOf and passed to
        // DateChange.timeStampDateTwo, whose result is shown as is.
        holder.itemQuestionnaireTimeTv.setText(DateChange.timeStampDateTwo(String.valueOf(questListData.get(position).getReleaseTime())));
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.item_questionnaire_left_tv)
        TextView itemQuestionnaireLeftTv;
        @BindView(R.id.item_questionnaire_title_tv)
        TextView itemQuestionnaireTitleTv;
        @BindView(R.id.item_questionnaire_time_tv)
        TextView itemQuestionnaireTimeTv;
        @BindView(R.id.item_questionnaire_finish_tv)
        TextView itemQuestionnaireFinishTv;
        @BindView(R.id.item_questionnaire_view)
        View itemQuestionnaireView;
    }
}
