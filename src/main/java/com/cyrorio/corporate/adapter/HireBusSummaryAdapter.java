/*
 * Shows a hire-bus price breakdown with one row per map in the list: quantity, total, base, return
 * and sleepover prices, each prefixed with the payment unit stored in PreferenceHelper. Every
 * amount passes through formatNumbers for digit grouping. Whether the return and sleepover rows
 * are visible depends on the trip type and the sleepover flag in PreferenceHelper, which are read
 * again for each bound row.
 */
package com.cyrorio.corporate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrorio.corporate.R;
import com.cyrorio.corporate.font.RobotoTextView;
import com.cyrorio.corporate.methodLoaders.utilityLoaders.UtilityLoaders;
import com.cyrorio.corporate.utils.PreferenceHelper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HireBusSummaryAdapter extends RecyclerView.Adapter<HireBusSummaryAdapter.MyViewHolder> {

    /**
     * Kept by reference. Each map must hold subcategoryQuantity, subcategoryPriceTotal,
     * subcategorySleepOver, subcategoryPrice, subcategoryQuantityPrice and subcategoryName; a
     * missing key yields null, and trim then throws NullPointerException during binding.
     */
    private ArrayList<HashMap<String, String>> allBreakdown;
    private Context context;
    private PreferenceHelper preferenceHelper;

    /**
     * View holder class
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public RobotoTextView bus_name, bus_price, bus_quantity, bus_base_price, bus_return_price, bus_sleepover_price;
        public LinearLayout bus_return_ll, bus_sleepover_ll;
        public ImageView bus_image;

        public MyViewHolder(View view) {
            super(view);
            bus_name = (RobotoTextView) view.findViewById(R.id.bus_name);
            bus_price = (RobotoTextView) view.findViewById(R.id.bus_price);
            bus_quantity = (RobotoTextView) view.findViewById(R.id.bus_quantity);
            bus_base_price = (RobotoTextView) view.findViewById(R.id.bus_base_price);
            bus_return_price = (RobotoTextView) view.findViewById(R.id.bus_return_price);
            bus_sleepover_price = (RobotoTextView) view.findViewById(R.id.bus_sleepover_price);
            bus_image = (ImageView) view.findViewById(R.id.bus_image);
            bus_return_ll = (LinearLayout) view.findViewById(R.id.bus_return_ll);
            bus_sleepover_ll = (LinearLayout) view.findViewById(R.id.bus_sleepover_ll);
        }
    }

    /**
     * constructor for the adapter class
     *
     * @param moviesList
     */
    public HireBusSummaryAdapter(ArrayList<HashMap<String, String>> moviesList, Context context) {
        this.allBreakdown = moviesList;
        this.context = context;
        preferenceHelper = PreferenceHelper.getInstance(context);
    }

    /**
     * creates the view when called and inflate the view layout
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_view_summary_hire_new, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * used to display data to the page view
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bus_quantity.setText("Quantity: " + allBreakdown.get(position).get("subcategoryQuantity").trim());
        holder.bus_price.setText(String.format("Total: %s %s", preferenceHelper.getPaymentUnit(), formatNumbers(allBreakdown.get(position).get("subcategoryPriceTotal").trim())));
        holder.bus_sleepover_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), formatNumbers(allBreakdown.get(position).get("subcategorySleepOver").trim())));
        holder.bus_base_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), formatNumbers(allBreakdown.get(position).get("subcategoryPrice").trim())));
        // The return price is taken from the subcategoryQuantityPrice key, while the base price
        // comes from subcategoryPrice.
        holder.bus_return_price.setText(String.format("%s %s", preferenceHelper.getPaymentUnit(), formatNumbers(allBreakdown.get(position).get("subcategoryQuantityPrice").trim())));


        // Concatenating with "" turns a null trip type into the text "null", which the next check
        // filters out. In that case both optional rows keep the visibility set by the layout or by
        // an earlier binding of this holder.
        String trip_type = "" + preferenceHelper.getHire_Trip_Type();
        if (trip_type != null && !TextUtils.isEmpty(trip_type) && !trip_type.equalsIgnoreCase("null")) {
            if (trip_type.equalsIgnoreCase("0")) {
                //single trip
                holder.bus_return_ll.setVisibility(View.GONE);
                holder.bus_sleepover_ll.setVisibility(View.GONE);

            } else {
                // Any trip type other than "0" shows the return row.
                holder.bus_return_ll.setVisibility(View.VISIBLE);

                // So the sleepover row appears only when the trip is not single and the sleepover
                // flag is set.
                if (preferenceHelper.getHire_Sleep_Over() == true) {
                    holder.bus_sleepover_ll.setVisibility(View.VISIBLE);
                } else {

                    holder.bus_sleepover_ll.setVisibility(View.GONE);
                }
            }
        }

        String name = allBreakdown.get(position).get("subcategoryName").trim();
        // The vehicle image is chosen from the trimmed subcategory name.
        holder.bus_image.setImageResource(UtilityLoaders.getVehicleImage(name));
        holder.bus_name.setText("" + name.trim());


    }

    /**
     * get total number of views to be loaded
     */
    @Override
    public int getItemCount() {
        return allBreakdown.size();
    }

    /**
     * Replaces each run of digits with its NumberFormat rendering and keeps the text around it.
     * For example, under a locale that groups with commas, "12500.50" yields "12,500" for the
     * first run, and the run "50" follows a '.', so it stays as it is, giving "12,500.50".
     * Integers are formatted as doubles but come out without decimals.
     */
    public String formatNumbers(String amount) {

        // Creating a Pattern class object
        Pattern p = Pattern.compile("\\d+");
        // Uses the default locale, so the grouping and decimal separators follow the device
        // settings.
        NumberFormat df1 = NumberFormat.getInstance();
        // Creating Matcher class object
        // and passing string to be matched
        Matcher m = p.matcher(amount);

        // Matcher.appendReplacement writes into a StringBuffer, which is why this buffer type is
        // used here.
        StringBuffer result = new StringBuffer();
        while (m.find()) {
            // Format each matched number with the default locale's grouping; digits after a decimal point are kept as they are
            m.appendReplacement(result, m.start() > 0 && amount.charAt(m.start() - 1) == '.' ? m.group() : df1.format(Double.parseDouble(m.group())));
        }
        // Copies the text after the last match; without it, any trailing non-digit text would be
        // lost.
        m.appendTail(result);

        return result.toString();
    }
}
