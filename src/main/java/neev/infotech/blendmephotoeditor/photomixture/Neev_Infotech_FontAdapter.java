/*
 * Adapter over an array of asset file names. Each bound row loads its typeface from the fontstyle
 * folder, and its click reports the row index, not the name. The caller must therefore hold the
 * same array in the same order.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a sample of each font from the "fontstyle" assets folder; tapping one passes its position
 * to the hosting activity.
 */
public class Neev_Infotech_FontAdapter extends RecyclerView.Adapter<Neev_Infotech_FontAdapter.MyViewHolder> {
    String[] fonts;
    Context con;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_font;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_font = itemView.findViewById(R.id.font_card_txt);
        }
    }

    public Neev_Infotech_FontAdapter(Context context, String[] fonts) {
        this.fonts = fonts;
        con = context;
    }

    @Override
    public Neev_Infotech_FontAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.neev_infotech_font_cardlayout, parent, false);
        return new Neev_Infotech_FontAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(Neev_Infotech_FontAdapter.MyViewHolder holder, final int position) {
        // A font that can't be loaded leaves the row in the default typeface, and the row still
        // reports its position on click.
        try {
            holder.txt_font.setTypeface(Typeface.createFromAsset(con.getAssets(), "fontstyle/" + fonts[position]));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The context must be a Neev_Infotech_AddText, because the click casts it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Neev_Infotech_AddText) con).setfontstyle(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so an empty fontstyle folder gives an empty list.
        return fonts.length;
    }
}
