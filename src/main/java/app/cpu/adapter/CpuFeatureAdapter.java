/*
 * Shows a list of FeatureItem label and value pairs in a RecyclerView, with one row_cpu_item row
 * per item. The adapter keeps the caller's list and Context. onCreateViewHolder inflates a row and
 * wraps it in CpuFeatureViewHolder. onBindViewHolder fills the row's two text views and stripes
 * its background. getItemCount reads the list size on each call, so changes to the list appear
 * once the RecyclerView is notified.
 */
package app.cpu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.FeatureItem;

import com.softwareupdate.phoneupdate.updateallapps.R;

import java.util.ArrayList;

public class CpuFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<FeatureItem> features;
    public Context context;


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns CpuFeatureViewHolder.
        CpuFeatureViewHolder holder=(CpuFeatureViewHolder) viewHolder;
        FeatureItem item=features.get(position);
        holder.featureName.setText(String.valueOf(item.featureLabel));
        holder.featureValue.setText(String.valueOf(item.featureValue));

        // Alternate row background colors
        if(position%2==0){
            // Positions 0, 2 and 4 get colorDriver, and the else branch gives positions 1, 3 and 5
            // colorWhite.
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorDriver));
        }else{
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // attachToRoot is false because RecyclerView adds the row itself; passing viewGroup still
        // lets the row's layout params resolve against the parent.
        return new CpuFeatureAdapter.CpuFeatureViewHolder(inflater.inflate(R.layout.row_cpu_item, viewGroup, false));

    }

    public CpuFeatureAdapter(Context context, ArrayList<FeatureItem> features) {
        this.context = context;
        this.features = features;
    }

    @Override
    public int getItemCount() {
        return this.features.size();
    }

    public class CpuFeatureViewHolder extends RecyclerView.ViewHolder {
        public TextView featureName;
        public TextView featureValue;

        public CpuFeatureViewHolder(View view) {
            super(view);
            featureName = view.findViewById(R.id.tv_cpu_feature_name);
            featureValue = view.findViewById(R.id.tv_cpu_feature_value);
        }

    }
}
