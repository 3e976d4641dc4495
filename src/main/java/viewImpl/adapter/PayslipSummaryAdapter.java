/*
 * Shows each pay head entry as a row with its header name and amount. It differs from
 * PayslipAdapter only in the item type and getter names, and binds into the same HeadViewHolder
 * and layout.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.PayheadEntry;

public class PayslipSummaryAdapter extends RecyclerView.Adapter<HeadViewHolder>{

    List<PayheadEntry> payslipItems;

    public PayslipSummaryAdapter(List<PayheadEntry> payslipItems) {
        this.payslipItems = payslipItems;
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, so the caller must pass a list, even an empty one.
        return payslipItems.size();
    }

    @Override
    public void onBindViewHolder(HeadViewHolder holder, int position) {
        PayheadEntry payslip = payslipItems.get(position);
        holder.head.setText(payslip.getPayHeaderName());
        holder.headValue.setText(payslip.getAmount());
    }

    @Override
    public HeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payslip_view,parent,false);
        return new HeadViewHolder(item);
    }
}
