/*
 * Rows are inflated from item_tab3 with the given context. The click handler is fixed per holder
 * when the holder is created, and the listener field is read only when a row is tapped, so the
 * listener may be set after the adapter is attached but must be set before the first tap.
 */
package com.branevan.audit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.audit.bean.Tab3;
import com.branevan.page_wsyq.R;

import java.util.List;

/**
 * Lists the titles of the Tab3 entries; a tap on a row hands its position to the listener.
 */
public class MyRecycleAdapter31 extends RecyclerView.Adapter<MyRecycleAdapter31.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private List<Tab3> tab3List;
    private Context context;
    private OnItemClickListener listener;

    public MyRecycleAdapter31(List<Tab3> tab3List, Context context) {
        this.tab3List = tab3List;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The position is read from the holder at click time rather than captured at bind, so it
        // stays right when the holder is recycled for another row; it can be NO_POSITION (-1)
        // while the row is being removed.
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_tab3, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(holder.getBindingAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.title.setText(tab3List.get(position).title);
    }

    @Override
    public int getItemCount() {
        return tab3List.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_title);
        }
    }
}
