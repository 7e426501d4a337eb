/*
 * Builds the personal-card template gallery the same way as the business gallery, but for three
 * templates. onCreateView inflates fragment_personal_card, finds each template's row and view
 * button, and gives both a handler that calls SelectCardPopup.show with front and back drawables,
 * a title and an OnUseListener. The template's editor activity is started only from that
 * callback's onUse.
 */
package pk.valbenix.businesscardmaker.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import pk.valbenix.businesscardmaker.Cards.ElegantCard;
import pk.valbenix.businesscardmaker.Cards.MagnaticRound;
import pk.valbenix.businesscardmaker.Cards.SoftEyePersonal;
import pk.valbenix.businesscardmaker.R;
import pk.valbenix.businesscardmaker.dialog.SelectCardPopup;

/**
 * View lookups and handlers are set up only in onCreateView, so the view fields are null before
 * the framework calls it.
 */
public class PersonalCardFragment extends Fragment {

    /**
     * Typed with the empty nested Listener interface and cleared in onDetach.
     */
    private PersonalCardFragment.Listener listener;
    private String paramOne;
    private String paramTwo;

    /**
     * Buttons and rows are paired by template, and each pair shares identical popup arguments, so
     * edits to a template must be mirrored in both handlers.
     */
    AppCompatButton softEyeViewButton,magnaticViewButton,elegantViewButton;

    LinearLayout softEyeLayout,magnaticLayout,elegantLayout;


    /**
     * No-argument constructor that the framework uses when re-creating the fragment; arguments,
     * not constructor parameters, carry setup data.
     */
    public PersonalCardFragment() {

    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    // Reads the optional "param1"/"param2" arguments.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without setArguments the bundle is null, and both fields stay null.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }
    /**
     * Inflates without attaching (attachToRoot false), because the framework inserts the returned
     * view into container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_card,
                container, false);


            // SoftEye personal template: it uses the same softeyefront and softeyeback drawables
            // as the business list but opens SoftEyePersonal; the ids here lack the "business"
            // part used in the business layout.
            softEyeLayout=view.findViewById(R.id.softeyecardlinear);
            softEyeViewButton=view.findViewById(R.id.softeyecardviewcardbtn);

            softEyeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The context is fetched at tap time, and the activity launch waits for
                    // SelectCardPopup to call onUse; the fragment must still be attached at that
                    // point for startActivity to succeed.
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.softeyefront,
                            R.drawable.softeyeback,
                            "SOFTEYE",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), SoftEyePersonal.class));
                                }
                            }
                    );
                }
            });

            softEyeViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.softeyefront,
                            R.drawable.softeyeback,
                            "SOFTEYE",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), SoftEyePersonal.class));
                                }
                            }
                    );
                }
            });



            // The ids, the drawables and the MagnaticRound class all use the "magnatic" spelling,
            // so references must match it exactly even though the popup title reads "Magnetic
            // Round".
            magnaticLayout=view.findViewById(R.id.magnaticcardlinear);
            magnaticViewButton=view.findViewById(R.id.magnaticcardviewcardbtn);

            magnaticLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.magnaticfront,
                            R.drawable.magnaticback,
                            "Magnetic Round",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), MagnaticRound.class));
                                }
                            }
                    );
                }
            });


            magnaticViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.magnaticfront,
                            R.drawable.magnaticback,
                            "Magnetic Round",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), MagnaticRound.class));
                                }
                            }
                    );
                }
            });



            // Elegant template: it previews elegantcardfront and elegantcardback, which differ
            // from the business list's elegantbusiness images, but starts the same ElegantCard
            // editor.
            elegantLayout=view.findViewById(R.id.elegantcardlinear);
            elegantViewButton=view.findViewById(R.id.elegantcardviewcardbtn);

            elegantLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.elegantcardfront,
                            R.drawable.elegantcardback,
                            "ELEGANT CARD",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), ElegantCard.class));
                                }
                            }
                    );
                }
            });

            elegantViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.elegantcardfront,
                            R.drawable.elegantcardback,
                            "ELEGANT CARD",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), ElegantCard.class));
                                }
                            }
                    );
                }
            });



        // Returned with all six listeners attached, three rows and three buttons.
        return view;
    }




    // Drops the listener reference.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    /**
     * Nested interface with no methods, used only as the listener field's type.
     */
    public interface Listener {

    }}
