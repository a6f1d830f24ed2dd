/*
 * Shows a list of servers as rows with an image, the country and city, and a state icon, and
 * reports row taps to a single listener. It reads from the list passed in without copying it, so
 * the owner changes that list and calls notifyDataSetChanged to update the rows. Each bind picks
 * one icon: the selected check or a quality step, and for non-pro users a premium badge that
 * replaces either.
 */
package com.fast.vpn.activity.server;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.fast.vpn.activity.premium.util.ItemBillingStatus;
import com.fast.vpn.model.ServerModel;
import com.ringi.ivpn.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.vpn.ui.ResultCallback;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The caller's list, not a copy; getItemCount and binding read it live.
     */
    public List<ServerModel> servers;
    public ResultCallback<ServerModel> clickListener;

    public ServerAdapter(Context context, List<ServerModel> servers) {
        this.context = context;
        this.servers = servers;
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final ServerModel serverModel = servers.get(position);
        // Taps before a listener is set are ignored. The listener gets the bound position and
        // model.
        viewHolder.lnlServer.setOnClickListener((v) -> {
            if (clickListener != null) {
                clickListener.onResult(position, serverModel);
            }
        });

        // Images skip the disk cache and the animation, with a placeholder shown until they load.
        RequestBuilder request = Glide.with(context).load(serverModel.getImage());
        request.diskCacheStrategy(DiskCacheStrategy.NONE);
        request.dontAnimate();
        request.placeholderId = R.drawable.ic_place_holder;
        request.into(viewHolder.imgImage);

        // An empty city shows just the country. "Germany" with "Berlin" shows "Germany - Berlin".
        viewHolder.tvCountry.setText(new StringBuilder().append(serverModel.getCountryName()).append(serverModel.getCity().isEmpty() ? "" : " - " + serverModel.getCity()).toString());

        // Selected wins over quality. The steps are icon 1 under 3, icon 2 under 5, icon 3 under
        // 7, icon 4 under 9, and icon 5 otherwise; for example, quality 6 gives ic_quality_3.
        if (serverModel.isSelect()) {
            viewHolder.imgState.setImageResource(R.drawable.ic_check_selected);
        } else if (serverModel.getQuality() < 3) {
            viewHolder.imgState.setImageResource(R.drawable.ic_quality_1);
        } else if (serverModel.getQuality() < 5) {
            viewHolder.imgState.setImageResource(R.drawable.ic_quality_2);
        } else if (serverModel.getQuality() < 7) {
            viewHolder.imgState.setImageResource(R.drawable.ic_quality_3);
        } else if (serverModel.getQuality() < 9) {
            viewHolder.imgState.setImageResource(R.drawable.ic_quality_4);
        } else {
            viewHolder.imgState.setImageResource(R.drawable.ic_quality_5);
        }

        // Runs last, so for non-pro users the premium badge replaces even the selected check.
        if (!ItemBillingStatus.getInstance(context).isProVersion()) {
            if (serverModel.isPremium()) {
                viewHolder.imgState.setImageResource(R.mipmap.ic_premium_small);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // Views are bound onto the holder here because ViewHolder's constructor only passes
        // itemView on.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_server, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        ButterKnife.bind(viewHolder, view);
        return viewHolder;
    }

    /**
     * Replaces any earlier listener; null turns taps off.
     */
    public void setOnItemClickListener(ResultCallback<ServerModel> clickListener) {
        this.clickListener = clickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View lnlServer;
        public ImageView imgImage;
        public TextView tvCountry;
        public ImageView imgState;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
