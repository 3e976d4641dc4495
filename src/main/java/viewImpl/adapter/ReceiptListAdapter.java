/*
 * Lists FeeReceipt entries as cards showing date, amount and receipt number. Only the file icon is
 * clickable. Tapping it passes the row's receipt to an EntityCallback, which decides what to do
 * with it.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import app.callback2.EntityCallback;
import model.value.FeeReceipt;

public class ReceiptListAdapter extends RecyclerView.Adapter<ReceiptListAdapter.ReceiptViewHolder> {

    private List<FeeReceipt> items;
    private EntityCallback clickListener;

    public ReceiptListAdapter(List<FeeReceipt> items, EntityCallback clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null list throws here, since size is called without a check.
        return items.size();
    }

    @Override
    public void onBindViewHolder(ReceiptViewHolder holder, int position) {
        final FeeReceipt item = items.get(position);
        holder.receiptDate.setText(item.getReceiptDate());
        holder.receiptAmount.setText(item.getAmount());
        holder.receiptNo.setText(item.getReceiptNo());
        // The handler captures this bind's receipt, so a recycled card reports the receipt
        // currently shown.
        holder.fileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onEntity(item);
            }
        });
    }

    @Override
    public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card is inflated against the parent without attaching it, so its layout params come
        // from the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_recept_list, parent, false);
        ReceiptViewHolder holder = new ReceiptViewHolder(view);
        return holder;
    }

    class ReceiptViewHolder extends RecyclerView.ViewHolder {
        TextView receiptDate, receiptNo, receiptAmount;
        ImageView fileImage;

        public ReceiptViewHolder(View itemView) {
            super(itemView);
            receiptDate = itemView.findViewById(R.id.tv_recept_date);
            receiptNo = itemView.findViewById(R.id.tv_receipt_no);
            receiptAmount = itemView.findViewById(R.id.tv_receipt_amount);
            fileImage = itemView.findViewById(R.id.img_file);
        }
    }
}
