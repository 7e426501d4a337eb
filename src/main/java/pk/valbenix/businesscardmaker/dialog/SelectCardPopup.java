/*
 * Shows a cancelable, untitled dialog that previews a card's front image with its name. Tapping
 * the image swaps between the front and back drawable resources and updates the side label. The
 * Use button calls the caller's listener and then dismisses the dialog, while Cancel only
 * dismisses it. The flip state is one static flag shared by every popup, and show resets it before
 * it wires up the tap handler.
 */
package pk.valbenix.businesscardmaker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pk.valbenix.businesscardmaker.R;

public class SelectCardPopup {
    /**
     * Because this flag is static, two popups open at once would read and overwrite the same
     * value, since it records which image the tap handler last displayed.
     */
    static boolean showingFront = true;
    /**
     * front and back are drawable resource ids, which the method passes straight to
     * setImageResource.
     */
    public static void show(Context context, int front, int back, String cardName, OnUseListener listener)
    {
        Dialog dialog=new Dialog(context);

        // Every new popup starts on the front image
        showingFront = true;
        dialog.requestWindowFeature( Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.selectcard_popup);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button useCard=dialog.findViewById(R.id.usecard);
        Button cancel=dialog.findViewById(R.id.cancel);

        TextView nameTv=dialog.findViewById(R.id.cardname);
        TextView sideofcard=dialog.findViewById(R.id.sideofcard);
        nameTv.setText(cardName);
        ImageView cardIv=dialog.findViewById(R.id.popupcardimage);
        cardIv.setImageResource(front);
        cardIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showingFront){
                    cardIv.setImageResource(back);
                    showingFront=false;
                    sideofcard.setText("BACK SIDE (TAP TO VIEW FRONT SIDE)");
                }
                else{
                    cardIv.setImageResource(front);
                    sideofcard.setText("FRONT SIDE (TAP TO VIEW BACK SIDE)");
                    showingFront=true;
                }
            }
        });

        useCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, so it is called while the dialog is still
                // showing, and a null listener throws here when Use is tapped.
                listener.onUse();
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public interface OnUseListener{
        void onUse();
    }
}
