/*
 * Feeds a RecyclerView with colour swatch images from the app's "font_color" asset folder, one
 * card per name in the static images array. Each bind opens that asset, turns it into a Drawable
 * and shows it in the card. A click then passes the row position to setfontcolor on the hosting
 * context, which must be a Neev_Infotech_AddText.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.InputStream;
import java.util.ArrayList;

public class Neev_Infotech_ColorFontAdapter extends RecyclerView.Adapter<Neev_Infotech_ColorFontAdapter.MyViewHolder> {
    /**
     * Static, so every instance shares one list. Each constructor call replaces it, and
     * getItemCount reads its length.
     */
    public static  String[] images=null;
    ArrayList<String> arrlst_images;
    Context context;
    AssetManager manager;
    ImageLoader imgloader;
    InputStream is;
    Drawable d;
    String imagename;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView img_card;

        public ImageButton next;
        public CardView card;


        public MyViewHolder(View itemView) {
            super(itemView);

            card=itemView.findViewById(R.id.color_card_view);
            img_card=itemView.findViewById(R.id.color_card_img);

        }
    }
    Context con;
    /**
     * The context argument is kept in con, not in the context field. A click casts con to
     * Neev_Infotech_AddText.
     */
    public Neev_Infotech_ColorFontAdapter(Context context,String[] images){
        Neev_Infotech_ColorFontAdapter.images=images;
        con=context;
        imgloader=ImageLoader.getInstance();
    }

    @Override
    public Neev_Infotech_ColorFontAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.neev_infotech_color_cardlayout, parent, false);
        Neev_Infotech_ColorFontAdapter.MyViewHolder holder = new Neev_Infotech_ColorFontAdapter.MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Neev_Infotech_ColorFontAdapter.MyViewHolder holder, final int position) {

        try {
            // The asset is reopened and decoded on every bind. An exception here is caught and
            // printed, and the click listener below is still set.
            is=con.getAssets().open("font_color/"+images[position]);
            d= Drawable.createFromStream(is,null);
            is.close();
            holder.img_card.setImageDrawable(d);

        }catch (Exception e1){
            e1.printStackTrace();
        }
        // position is captured when the row is bound, so tapping the third swatch calls
        // setfontcolor(2).
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Neev_Infotech_AddText)con).setfontcolor(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.length;
    }
}
