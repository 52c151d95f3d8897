/*
 * Binds the ticket records of one order to RecyclerView rows, one row per list element.
 * onCreateViewHolder inflates the row layout, and MyViewHolder looks up its views once.
 * onBindViewHolder then reads every field through the list by position. It picks one of two card
 * layouts by hall id, strikes through the text when the status label matches, and chooses a stamp
 * image, card background and text colour from the status id. The adapter keeps the list and
 * context it was given, and getItemCount reads the list's size, so the list must be non-null.
 */
package com.telrenor.index.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrenor.index.R;
import com.telrenor.index.TextViewDel;
import com.telrenor.index.beans.request.TheOrderDetailsBean;

import java.util.List;

public class TheOrderDetailsAdapter extends RecyclerView.Adapter<TheOrderDetailsAdapter.MyViewHolder> {
    /**
     * Ticket records in display order. Each row's position indexes straight into this list, which
     * is kept as passed and not copied.
     */
    private List<TheOrderDetailsBean.TicketInfoListBean.AllTicketInfoListBean> mTicketOrderInfoListBeans;
    /**
     * Used for the colour and drawable lookups during binding. The inflater in onCreateViewHolder
     * uses the parent's context instead.
     */
    private Context mContext;
    
    public TheOrderDetailsAdapter(Context context, List<TheOrderDetailsBean.TicketInfoListBean.AllTicketInfoListBean> ticketList,String unused) {
        mContext=context;
        mTicketOrderInfoListBeans = ticketList;
    }
    
    @NonNull
    @Override
    public TheOrderDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the root layout parameters are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theorderdetailsadalterlayout,
                                                                     parent,
                                                                     false);
        return new MyViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull TheOrderDetailsAdapter.MyViewHolder holder, int position) {
        // Everything below runs only when the status label is non-null, including the status-id
        // styling at the end. A row whose label is null is left as the holder was last bound.
        if (mTicketOrderInfoListBeans.get(position).getTicketStatusLabel()!=null){
            
            String status = mTicketOrderInfoListBeans.get(position).getTicketStatusLabel();
            if (mTicketOrderInfoListBeans.get(position).getName()!=null){
              // Name and ID number are bound only when the name is non-null, and the certificate
              // number must then be non-null too. The ID masking replaces indices 3 to 14 with
              // twelve asterisks. An 18-character number keeps its first three and last three
              // characters. A number of 4 to 15 characters loses everything after its third
              // character. A number of fewer than three characters, or an empty one, is followed
              // by the asterisks.
              String name= mTicketOrderInfoListBeans.get(position).getName();
              // Mask the middle digits of the ID number
              String certificateNum = mTicketOrderInfoListBeans.get(position).getCertificateNum();
              // StringBuilder.replace clamps an end index past the length, so only the start needs
              // Math.min. For example, ABC123456789012XYZ (18 characters) becomes
              // ABC************XYZ.
              StringBuilder certificate = new StringBuilder(certificateNum).replace(Math.min(3, certificateNum.length()), 15, "************");
              holder.mText_id_numer.setText("身份证："+certificate);
              // An empty name shows two asterisks, so the name slot is never blank.
              if (name.equals("")){
                  holder.mTxt_Name.setText("**");
              }else {
                  holder.mTxt_Name.setText(name);
              }
              
            }
    
            // The variable named ticketStatusLabel holds the price name, not the status label. A
            // price name equal to the literal gets one text colour and badge background, and any
            // other name gets the other pair. Both branches set both properties, so a reused
            // holder never mixes them.
            if (mTicketOrderInfoListBeans.get(position).getTicketPriceName()!=null){
                String ticketStatusLabel = mTicketOrderInfoListBeans.get(position).getTicketPriceName();
                
                holder.mTxt_Ticket_State.setText(ticketStatusLabel);
                
                if (ticketStatusLabel.equals("普通票")){
                    holder.mTxt_Ticket_State.setTextColor(mContext.getResources().getColor(R.color.exhibits_img_color_6));
                    holder.mLa_Txt_Ticket_State.setBackground(mContext.getResources().getDrawable(R.drawable.order_piao_bg));
                    
                }else {
                    holder.mLa_Txt_Ticket_State.setBackground(mContext.getResources().getDrawable(R.drawable.tistik_state_shape_common));
                    holder.mTxt_Ticket_State.setTextColor(mContext.getResources().getColor(R.color.exhibits_img_color_7));
                }
    
            }
    
            // The status label, not the status id, decides this split. A match draws
            // strike-through lines and leaves the card backgrounds alone. Any other label first
            // resets both backgrounds to bg_order_true, and the status-id checks further down may
            // then replace them.
            if (status.equals("已退票")){
                // OR-ing the flag adds strike-through while keeping every paint flag already set
                // on the view.
                holder.mText_Timer.setPaintFlags(holder.mText_Timer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mText_Session.setPaintFlags(holder.mText_Session.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mText_id_numer.setPaintFlags(holder.mText_id_numer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mText_id_numer.setPaintFlags(holder.mText_id_numer.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mTxt_Name.setPaintFlags(holder.mTxt_Name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mTxt_Name.setPaintFlags(holder.mTxt_Name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.mText_cinema_name.setPaintFlags(holder.mText_cinema_name.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                 holder.mText_seat.setTv(true);
                holder.mText_money2.setTv(true);
                holder.mText_Money.setTv(true);
    
                // Hall ids 1 to 3 show the first card (mLayout_bg_img with mRe_8) with date and
                // time, session name and price. Ids 4 to 7 show the second card (mLayout_bg_img2
                // with mRe_7) with film name, seat, date and time, and price. Ids outside 1 to 7
                // change no visibility or text here.
                if (mTicketOrderInfoListBeans.get(position).getHallId() == 1 || mTicketOrderInfoListBeans.get(position).getHallId() == 2||mTicketOrderInfoListBeans.get(position).getHallId() == 3) {
        
                    holder.mLayout_bg_img2.setVisibility(View.GONE);
                    holder.mLayout_bg_img.setVisibility(View.VISIBLE);
                    holder.mRe_7.setVisibility(View.GONE);
                    holder.mRe_8.setVisibility(View.VISIBLE);
                    // Date and schedule time are joined with two spaces.
                    holder.mText_Timer.setText(mTicketOrderInfoListBeans.get(position).getUseDate() + "  " + mTicketOrderInfoListBeans.get(position).getScheduleTime());
                    holder.mText_Session.setText(mTicketOrderInfoListBeans.get(position).getHallScheduleName());
                    // A fixed ".00" is appended, so a price that prints as 30 shows ￥30.00.
                    holder.mText_Money.setText("￥" + mTicketOrderInfoListBeans.get(position).getTicketPrice() + ".00");
        
        
                }else {
        
            // Each card hides the other card and row, so only one card is visible per row.
            if (mTicketOrderInfoListBeans.get(position).getHallId() == 4 || mTicketOrderInfoListBeans.get(position).getHallId() == 5||mTicketOrderInfoListBeans.get(position).getHallId() == 6 || mTicketOrderInfoListBeans.get(position).getHallId() == 7) {
                holder.mRe_7.setVisibility(View.VISIBLE);
                holder.mRe_8.setVisibility(View.GONE);
                holder.mText_cinema_name.setText("影片名称："+ mTicketOrderInfoListBeans.get(position).getFilmName());
                holder.mText_seat.setText(mTicketOrderInfoListBeans.get(position).getSeatNum());
                holder.mText_timer2.setText(mTicketOrderInfoListBeans.get(position).getUseDate()+"  "+ mTicketOrderInfoListBeans.get(position).getScheduleTime());
                holder.mText_money2.setText("￥" + mTicketOrderInfoListBeans.get(position).getTicketPrice() + ".00");
        
                holder.mLayout_bg_img2.setVisibility(View.VISIBLE);
                holder.mLayout_bg_img.setVisibility(View.GONE);
            }
                }
            }else {
        
                // These are set before the status-id checks, so ids 4 to 7 can swap them for
                // bg_order_false. For other ids they stay.
                holder.mLayout_bg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_true));
                holder.mLayout_bg_img2.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_true));
        
        
                // Same hall-id split as in the strike-through branch, but without strike-through.
                if (mTicketOrderInfoListBeans.get(position).getHallId() == 1 || mTicketOrderInfoListBeans.get(position).getHallId() == 2||mTicketOrderInfoListBeans.get(position).getHallId() == 3) {
                    holder.mRe_7.setVisibility(View.GONE);
                    holder.mRe_8.setVisibility(View.VISIBLE);
        
                    holder.mLayout_bg_img2.setVisibility(View.GONE);
                    holder.mLayout_bg_img.setVisibility(View.VISIBLE);
                    holder.mText_Timer.setText(mTicketOrderInfoListBeans.get(position).getUseDate() + "  " + mTicketOrderInfoListBeans.get(position).getScheduleTime());
                    holder.mText_Session.setText(mTicketOrderInfoListBeans.get(position).getHallScheduleName());
                    holder.mText_Money.setText("￥" + mTicketOrderInfoListBeans.get(position).getTicketPrice() + ".00");
        
        
                }else {
            if (mTicketOrderInfoListBeans.get(position).getHallId() == 4 || mTicketOrderInfoListBeans.get(position).getHallId() == 5||mTicketOrderInfoListBeans.get(position).getHallId() == 6 || mTicketOrderInfoListBeans.get(position).getHallId() == 7) {
                holder.mRe_7.setVisibility(View.VISIBLE);
                holder.mRe_8.setVisibility(View.GONE);
                holder.mText_cinema_name.setText("影片名称："+ mTicketOrderInfoListBeans.get(position).getFilmName());
                holder.mText_seat.setText(mTicketOrderInfoListBeans.get(position).getSeatNum());
                holder.mText_timer2.setText(mTicketOrderInfoListBeans.get(position).getUseDate()+"  "+ mTicketOrderInfoListBeans.get(position).getScheduleTime());
                holder.mText_money2.setText("￥" + mTicketOrderInfoListBeans.get(position).getTicketPrice() + ".00");
        
        
                holder.mLayout_bg_img2.setVisibility(View.VISIBLE);
                holder.mLayout_bg_img.setVisibility(View.GONE);
            }
        }
        

            }
        
            // The status id is compared as a string and must be non-null here. Id 1 sets nothing
            // more. Ids 2 and 3 only set the stamp image, and id 4 only swaps both card
            // backgrounds to bg_order_false. Ids 5 and 6 set a stamp and swap the backgrounds,
            // while id 7 also greys every text field. Any other id changes nothing.
            if (!mTicketOrderInfoListBeans.get(position).getTicketStatusLabelId().equals("1")){
        
        if (mTicketOrderInfoListBeans.get(position).getTicketStatusLabelId().equals("2")){
            holder.mImg_Ticket_State.setBackground(mContext.getResources().getDrawable(R.mipmap.ticket_bg));
        }else if (mTicketOrderInfoListBeans.get(position).getTicketStatusLabelId().equals("3")){
    
            holder.mImg_Ticket_State.setBackground(mContext.getResources().getDrawable(R.mipmap.have_ticket));
        }else if (mTicketOrderInfoListBeans.get(position).getTicketStatusLabelId().equals("4")){
            holder.mLayout_bg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
            holder.mLayout_bg_img2.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
            
        }else if (mTicketOrderInfoListBeans.get(position).getTicketStatusLabelId().equals("5")){
            holder.mImg_Ticket_State.setBackground(mContext.getResources().getDrawable(R.mipmap.refunded));
            holder.mLayout_bg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
            holder.mLayout_bg_img2.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
    
        }else if (mTicketOrderInfoListBeans.get(position).getTicketStatusLabelId().equals("6")){
            holder.mImg_Ticket_State.setBackground(mContext.getResources().getDrawable(R.mipmap.have_expired_bg));
            holder.mLayout_bg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
            holder.mLayout_bg_img2.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
        }else if (mTicketOrderInfoListBeans.get(position).getTicketStatusLabelId().equals("7")){
    
            holder.mLayout_bg_img.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
            holder.mLayout_bg_img2.setBackground(mContext.getResources().getDrawable(R.mipmap.bg_order_false));
            holder.mImg_Ticket_State.setBackground(mContext.getResources().getDrawable(R.mipmap.ticket_changing_slices));
            // Alpha is (int)(255 * 0.5F) = (int)127.5 = 127, so each text colour becomes
            // 0x7F333333: grey 51,51,51 at about half opacity.
            holder.mTxt_Name.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_id_numer.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_Timer.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_Session.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_Money.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_cinema_name.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_seat.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_timer2.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
            holder.mText_money2.setTextColor(Color.argb((int) (255 * 0.5F),51,51,51));
        }
            }
        }
    }
    
    
    @Override
    public int getItemCount() {
        return mTicketOrderInfoListBeans.size();
    }
    
    /**
     * Holds the row's views, looked up once when the holder is created so binding does not repeat
     * findViewById. The money, seat and second money fields are typed TextViewDel, so the layout
     * must use that class for those ids or the assignment throws ClassCastException.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
    
        private final RelativeLayout mLayout_bg_img,mLayout_bg_img2,mRe_7,mRe_8;
        private final TextView mTxt_Name;
        private final TextView mTxt_Ticket_State;
        private final ImageView mImg_Ticket_State;
    
        private final TextView mText_id_numer;
        private final TextView mText_Timer;
        private final TextView mText_Session;
        private final TextViewDel mText_Money;
        private final LinearLayout mLa_Txt_Ticket_State;
        
        private final TextView mText_cinema_name;
        private final TextViewDel mText_seat;
        private final TextView mText_timer2;
        private final TextViewDel mText_money2;
    
        public MyViewHolder(View view) {
            super(view);
            mView = view;
            mLayout_bg_img=view.findViewById(R.id.la_bg_img);
            mTxt_Name=view.findViewById(R.id.txt_name);
            mTxt_Ticket_State=view.findViewById(R.id.txt_ticket_state);
            mImg_Ticket_State=view.findViewById(R.id.img_ticket_state);
            
            mText_id_numer=view.findViewById(R.id.txt_id_numer);
            mText_Timer=view.findViewById(R.id.txt_timer);
            mText_Session=view.findViewById(R.id.txt_session);
            mText_Money=view.findViewById(R.id.txt_money);
            mLa_Txt_Ticket_State=view.findViewById(R.id.la_txt_ticket_state);
            mRe_7=view.findViewById(R.id.re_7);
            mRe_8=view.findViewById(R.id.re_8);
            mText_cinema_name=view.findViewById(R.id.txt_cinema_name);
            mText_seat=view.findViewById(R.id.txt_seat);
            mText_timer2=view.findViewById(R.id.txt_timer2);
            mText_money2=view.findViewById(R.id.txt_money2);
            
            mLayout_bg_img2=view.findViewById(R.id.la_bg_img2);
        }
    }
}
