/*
 * Shows each salary pay head as a row with its name and amount. It reuses HeadViewHolder and the
 * list_payslip_view layout, so it binds into the same two views as PayslipSummaryAdapter.
 */
package viewImpl.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetra.queenmary.R;

import java.util.List;

import model.value.SalaryPayhead;

public class PayslipAdapter extends RecyclerView.Adapter<HeadViewHolder>{

    List<SalaryPayhead> payslipLines;

    public PayslipAdapter(List<SalaryPayhead> payslipLines) {
        this.payslipLines = payslipLines;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; unlike the other adapters here, there is no null check.
        return payslipLines.size();
    }

    @Override
    public void onBindViewHolder(HeadViewHolder holder, int position) {
        SalaryPayhead payslip = payslipLines.get(position);
        holder.head.setText(payslip.getPayheadName());
        holder.headValue.setText(payslip.getAmount());
    }

    @Override
    public HeadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payslip_view,parent,false);
        return new HeadViewHolder(item);
    }
}
