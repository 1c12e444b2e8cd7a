/*
 * Shows background images from the "back" asset folder in a RecyclerView and hands a chosen one to
 * the hosting Neev_Infotech_EditImage as a Bitmap. The constructor first decodes every listed
 * image into Neev_Infotech_Util.backbit at the same index, so that array is filled before any row
 * binds. Each bind decodes the asset again for its thumbnail. Each click decodes it once more and
 * passes the bitmap and its position to setIMAGE.
 */
package neev.infotech.blendmephotoeditor.photomixture;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

public class Neev_Infotech_MyAdapter extends RecyclerView.Adapter<Neev_Infotech_MyAdapter.MyViewHolder> {
    /**
     * Static and shared by every instance, so constructing a new adapter replaces the list that
     * all instances read.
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

            card=itemView.findViewById(R.id.card_view);
            img_card=itemView.findViewById(R.id.card_img);

        }
    }
    Context con;
    public Neev_Infotech_MyAdapter(Context context,String[] images){
        Neev_Infotech_MyAdapter.images=images;
        con=context;

        // images must already be assigned here, because getallimagebitmap loops over it.
        getallimagebitmap();
        imgloader=ImageLoader.getInstance();
    }

    @Override
    public Neev_Infotech_MyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.neev_infotech_cardlayout, parent, false);
        Neev_Infotech_MyAdapter.MyViewHolder holder = new Neev_Infotech_MyAdapter.MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(Neev_Infotech_MyAdapter.MyViewHolder holder, final int position) {

        try {
            is=con.getAssets().open("back/"+images[position]);
            d= Drawable.createFromStream(is,null);
            is.close();
            holder.img_card.setImageDrawable(d);

        }catch (Exception e1){
            e1.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The asset is decoded again, so the bitmap sent to setIMAGE is a new object, not
                // the one shown in the card. The cast below expects a bitmap-backed drawable,
                // which is what ordinary PNG or JPEG assets give.
                try {
                    is=con.getAssets().open("back/"+images[position]);
                    d= Drawable.createFromStream(is,null);
                    is.close();

                }catch (Exception e1){
                    e1.printStackTrace();
                }
                BitmapDrawable drawable=(BitmapDrawable)d;
                Bitmap backbit=drawable.getBitmap();

                ((Neev_Infotech_EditImage)con).setIMAGE(backbit,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.length;
    }


    /**
     * Fills Neev_Infotech_Util.backbit so that slot i holds the decoded back/images[i]. That array
     * has 100 slots, so images may name at most 100 files.
     */
    public void  getallimagebitmap(){

        for(int i=0;i<images.length;i++){
            BitmapDrawable drawable = null;
            try {
                is=con.getAssets().open("back/"+images[i]);
                d= Drawable.createFromStream(is,null);
                is.close();
            }catch (Exception e1){
                e1.printStackTrace();
            }
            drawable=(BitmapDrawable)d;
            Bitmap backbit=drawable.getBitmap();
            Neev_Infotech_Util.backbit[i]=backbit;
        }
    }
}
