/*
 * Adapter for a list of app entries whose rows show icon, label, memory, battery share and a
 * checkbox that toggles the entry's selected flag. The item list and row layout come from
 * ProcessListBase. A tap redraws the list and, if a selection listener is set, asks the
 * ForceStopActivity to refresh its header. getItems and getCheckedCount both read the selected
 * flags, so they reflect the latest taps.
 */
package com.privetor.sn.fpslienquan.ui.deep_scan.apps.deep_sleep.batterymonitor;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetor.sn.fpslienquan.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import unnamed.AppEntry;

public class AppListAdapter extends ProcessListBase<AppEntry> {
   public AppListAdapter.AppSelectionListener selectionListener;
   public LayoutInflater inflater;

   public AppListAdapter(Context context) {
      super(context, R.layout.b7);
      this.inflater = LayoutInflater.from(context);
   }

   /**
    * Returns a new list with only the entries whose selected flag is set, in list order. It is
    * empty if none are selected.
    */
   public List<AppEntry> getItems() {
      List allItems = this.items;
      ArrayList selectedItems = new ArrayList();
      Iterator iterator = allItems.iterator();

      while(true) {
         AppEntry entry;
         do {
            if (!iterator.hasNext()) {
               return selectedItems;
            }

            entry = (AppEntry)iterator.next();
         } while(!entry.selected);

         selectedItems.add(entry);
      }
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      try {
         if (convertView == null) {
            convertView = this.inflater.inflate(this.layoutResId, (ViewGroup)null, false);
         }

         ImageView iconView = (ImageView)ViewBindings.findChildViewById(convertView, R.id.iv_app);
         TextView nameView = (TextView)ViewBindings.findChildViewById(convertView, R.id.tv_app_name);
         TextView ramView = (TextView)ViewBindings.findChildViewById(convertView, R.id.tv_ram_usage);
         TextView batteryView = (TextView)ViewBindings.findChildViewById(convertView, R.id.tv_battery_usage);
         ImageView checkBox = (ImageView)ViewBindings.findChildViewById(convertView, R.id.item_app_list_check_box);
         // Final so that the click listener below toggles this exact entry.
         final AppEntry item = (AppEntry)this.items.get(position);
         checkBox.setImageResource(item.selected ? R.drawable.jv : R.drawable.jw);
         iconView.setImageDrawable(item.icon);
         nameView.setText(item.label);
         // sortOrder is multiplied by 1024 before being formatted as a byte size, so 2048 is shown
         // as the size of 2,097,152 bytes.
         ramView.setText(Formatter.formatShortFileSize(this.context, item.sortOrder * 1024L));
         float batteryUsage = item.weight;
         NumberFormat format = new DecimalFormat("##.##");
         ((DecimalFormat)format).applyPattern("0.00");
         // The "0.00" pattern keeps two decimals, so a weight of 3.5 is shown as "Bat: 3.50 %".
         batteryView.setText("Bat: " + ((DecimalFormat)format).format((double)batteryUsage) + " %");
         // A new listener is set on each bind, replacing the one left from the row's previous
         // position.
         checkBox.setOnClickListener(new View.OnClickListener() {
            public void onClick(View clicked) {
               item.selected = !item.selected;
               AppListAdapter.this.notifyDataSetChanged();
               // Only a ForceStopActivity can serve as the selection listener, because it is cast
               // to that type here.
               if (AppListAdapter.this.selectionListener != null) {
                  ((ForceStopActivity)AppListAdapter.this.selectionListener).updateHeader();
               }
            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

      return convertView;
   }

   public int getCheckedCount() {
      Iterator iterator = this.items.iterator();

      int count;
      // Each entry adds one and each unselected entry takes it back, so the result is the number
      // of selected entries: three entries with one selected give 1.
      for(count = 0; iterator.hasNext(); ++count) {
         if (!((AppEntry)iterator.next()).selected) {
            --count;
         }
      }

      return count;
   }

   public interface AppSelectionListener {
   }
}
