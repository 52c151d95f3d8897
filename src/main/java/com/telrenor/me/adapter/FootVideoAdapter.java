/*
 * Shows a list of films in a RecyclerView, one card per entry of the list given to the
 * constructor. onBindViewHolder fills each card from its entry. Title, introduction and release
 * time are hidden when empty, and the score text is matched against fixed strings to pick a star
 * picture. Duration and collect count get unit suffixes, and the poster is loaded with Glide. A
 * tap on a card refreshes the list and passes the bound position to the click listener held by
 * FootExBaseAdapter.
 */
package com.telrenor.me.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telrenor.me.R;
import com.telrenor.me.bean.FootBean;

import java.util.List;

/**
 * @desc ：足迹影片界面Adapter
 */

public class FootVideoAdapter extends FootExBaseAdapter {
    /**
     * These are the score texts matched in onBindViewHolder. A score gets its own star picture
     * only when its text equals one of these strings exactly, such as "3.5"; any other text keeps
     * the empty star.
     */
    private static final String STAR_ZERO = "0.0";
    private static final String STAR_HALF = "0.5";
    private static final String STAR_ONE = "1.0";
    private static final String STAR_ONE_HALF = "1.5";
    private static final String STAR_TWO = "2.0";
    private static final String STAR_TWO_HALF = "2.5";
    private static final String STAR_THREE = "3.0";
    private static final String STAR_THREE_HALF = "3.5";
    private static final String STAR_FOUR = "4.0";
    private static final String STAR_FOUR_HALF = "4.5";
    private static final String STAR_FIVE = "5.0";


    private Context context;
    /**
     * Kept by reference, so changes to the caller's list reach getItemCount, and the caller must
     * notify the adapter after making them.
     */
    private List<FootBean.DataBean.FilmListBean> footVideoListData;

    public FootVideoAdapter(Context context, List<FootBean.DataBean.FilmListBean> footShowList) {
        this.context = context;
        footVideoListData = footShowList;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it follows the slot rather than the film.
        return position;
    }

    @Override
    public int getItemCount() {
        return footVideoListData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_foot_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder exViewHolder = (ViewHolder) holder;
        SpannableStringBuilder styleTime = new SpannableStringBuilder("10:00/13:00");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.video_time));
        styleTime.setSpan(colorSpan, 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(context.getResources().getColor(R.color.gray6));
        styleTime.setSpan(colorSpan2, 6, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This styled text is replaced at the release-time step below whenever a release time is
        // present.
        exViewHolder.footVideoStartTime.setText(styleTime);


        // INVISIBLE, unlike GONE, keeps the title's space in the layout, so the other views on the
        // card do not shift. Both branches set visibility because holders are reused.
        if (TextUtils.isEmpty(footVideoListData.get(position).getFilmName())) {
            exViewHolder.footVideoTitle.setVisibility(View.INVISIBLE);
        } else {
            exViewHolder.footVideoTitle.setVisibility(View.VISIBLE);
            exViewHolder.footVideoTitle.setText(footVideoListData.get(position).getFilmName());
        }

        // ic_star is the fallback. It stays when the score text is empty or matches none of the
        // cases, for example "4.2".
        int starResId = R.mipmap.ic_star;
        // The score is turned into text so the switch can compare it by value. A score whose text
        // is "3.5" selects ic_star_three_half.
        String scoreText = String.valueOf(footVideoListData.get(position).getFilmScore());
        if (TextUtils.isEmpty(scoreText)) {
            exViewHolder.footVideoStar.setImageResource(starResId);
        } else {
            switch (scoreText) {
                // Both "0.0" and "0.5" map to the same empty star picture as the fallback.
                case STAR_ZERO:
                    starResId = R.mipmap.ic_star;
                    break;
                case STAR_HALF:
                    starResId = R.mipmap.ic_star;
                    break;
                case STAR_ONE:
                    starResId = R.mipmap.ic_star_one;
                    break;
                case STAR_ONE_HALF:
                    starResId = R.mipmap.ic_star_one_half;
                    break;
                case STAR_TWO:
                    starResId = R.mipmap.ic_star_two;
                    break;
                case STAR_TWO_HALF:
                    starResId = R.mipmap.ic_star_two_half;
                    break;
                case STAR_THREE:
                    starResId = R.mipmap.ic_star_three;
                    break;
                case STAR_THREE_HALF:
                    starResId = R.mipmap.ic_star_three_half;
                    break;
                case STAR_FOUR:
                    starResId = R.mipmap.ic_star_four;
                    break;
                case STAR_FOUR_HALF:
                    starResId = R.mipmap.ic_star_four_half;
                    break;
                case STAR_FIVE:
                    starResId = R.mipmap.ic_star_five;
                    break;
            }
            // Every row sets the image, so a reused holder never keeps the previous film's stars.
            exViewHolder.footVideoStar.setImageResource(starResId);

        }


        String strTime = footVideoListData.get(position).getFilmDuration() + "";
        if (TextUtils.isEmpty(strTime)) {
            exViewHolder.footVideoTime.setVisibility(View.INVISIBLE);
        } else {
            exViewHolder.footVideoTime.setVisibility(View.VISIBLE);
            // For example, a duration of 120 shows as "120分钟".
            exViewHolder.footVideoTime.setText(footVideoListData.get(position).getFilmDuration() + "分钟");
        }
        // The collect view is hidden on every row, whatever the count, so the text set below is
        // not visible.
        exViewHolder.footVideoCollect.setVisibility(View.GONE);
        String strCount = footVideoListData.get(position).getCollectCount() + "";
        if (TextUtils.isEmpty(strCount)) {
            exViewHolder.footVideoCollect.setText("0人收藏");
        } else {
            exViewHolder.footVideoCollect.setText(footVideoListData.get(position).getCollectCount() + "人收藏");
        }
        if (TextUtils.isEmpty(footVideoListData.get(position).getFilmIntroduction())) {
            exViewHolder.footVideoContent.setVisibility(View.INVISIBLE);
        } else {
            exViewHolder.footVideoContent.setVisibility(View.VISIBLE);
            exViewHolder.footVideoContent.setText(footVideoListData.get(position).getFilmIntroduction());
        }
        // With a release time, this replaces the styled time text set at the start of the method.
        // Without one, that styled text stays but the view is hidden.
        if(TextUtils.isEmpty(footVideoListData.get(position).getReleaseTime())){
            exViewHolder.footVideoStartTime.setVisibility(View.INVISIBLE);
        }else {
            exViewHolder.footVideoStartTime.setVisibility(View.VISIBLE);
            exViewHolder.footVideoStartTime.setText(footVideoListData.get(position).getReleaseTime());
        }
        // Glide shows ic_film_default while the poster loads and when it fails. A new request into
        // a reused ImageView replaces the earlier one.
        Glide.with(context).load(footVideoListData.get(position).getFilmImg()).
                placeholder(R.mipmap.ic_film_default).error(R.mipmap.ic_film_default).into(exViewHolder.footVideoImg);
        // The listener keeps the bind-time position. mHolderClickListener is called without a null
        // check, so it must be set before any card is tapped.
        exViewHolder.footVideoCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataSetChanged();
                mHolderClickListener.onHolderClick(position);
            }
        });
    }

    /**
     * The fields are package-private so the binding class in this package can assign them;
     * ButterKnife.bind fills them when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_foot_video_title)
        TextView footVideoTitle;
        @BindView(R.id.item_foot_video_star)
        ImageView footVideoStar;
        @BindView(R.id.item_foot_video_time)
        TextView footVideoTime;
        @BindView(R.id.item_foot_video_collect)
        TextView footVideoCollect;
        @BindView(R.id.item_foot_video_content)
        TextView footVideoContent;
        @BindView(R.id.item_foot_video_start_time)
        TextView footVideoStartTime;
        @BindView(R.id.item_foot_video_img)
        ImageView footVideoImg;
        @BindView(R.id.item_foot_video_card_view)
        CardView footVideoCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
