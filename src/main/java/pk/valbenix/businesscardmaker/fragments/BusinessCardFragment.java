/*
 * Builds the business-card template gallery. onCreateView inflates the list layout, finds a row
 * and a view button for each of eight templates, and gives both the same click handler. Each
 * handler calls SelectCardPopup.show with the template's front and back drawables, a display title
 * and an OnUseListener. The fragment starts the matching editor activity from the Cards package
 * only when that callback's onUse runs. The view fields are filled in onCreateView and reassigned
 * whenever the view is rebuilt, and the listener field is cleared in onDetach.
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

import pk.valbenix.businesscardmaker.Cards.BlueEdgeBusiness;
import pk.valbenix.businesscardmaker.Cards.BrandedCard;
import pk.valbenix.businesscardmaker.Cards.Cardone;
import pk.valbenix.businesscardmaker.Cards.ClassyCard;
import pk.valbenix.businesscardmaker.Cards.CreativeBrand;
import pk.valbenix.businesscardmaker.Cards.ElegantCard;
import pk.valbenix.businesscardmaker.Cards.ProfessionalCard;
import pk.valbenix.businesscardmaker.Cards.SoftEyeBusiness;
import pk.valbenix.businesscardmaker.R;
import pk.valbenix.businesscardmaker.dialog.SelectCardPopup;

/**
 * The Android framework drives this fragment's lifecycle, calling onAttach, onCreate, onCreateView
 * and later onDetach in that relative order, so the view fields below are null until onCreateView
 * has run.
 */
public class BusinessCardFragment extends Fragment {

    /**
     * Per-template view buttons, each paired with the row of the same template in the next field;
     * both members of a pair get identical handlers, so a change to one template's images, title
     * or target activity must be made in both.
     */
    AppCompatButton creativeBrandViewButton,softEyeViewButton,classyViewButton,brandedViewButton,blueEdgeViewButton,elegantViewButton,basicCardViewButton,professionalViewButton;
    /**
     * Clickable rows, one per template, found by id in fragment_business_card; if an id is missing
     * from that layout, findViewById returns null and the setOnClickListener call that follows
     * throws a NullPointerException.
     */
    LinearLayout creativeBrandLayout,softEyeLayout,classyLayout,brandedLayout,blueEdgeLayout,elegantLayout,basicCardLayout,professionalLayout;

    /**
     * Typed with the empty nested Listener interface and reset to null when the fragment detaches
     * from its host.
     */
    private BusinessCardFragment.Listener listener;
    /**
     * Both parameter fields are filled from the arguments bundle in onCreate and stay null when no
     * bundle or no such key was supplied.
     */
    private String paramOne;
    private String paramTwo;

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment by
     * reflection, for example after a configuration change; any setup data has to travel in the
     * arguments bundle instead of constructor parameters.
     */
    public BusinessCardFragment() {

    }
        /**
         * Only forwards to Fragment.onAttach; from this point until onDetach, getContext() returns
         * the host context that the click handlers pass to the popup and the Intents.
         */
        @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    // Reads the optional "param1"/"param2" arguments.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the fragment was created without setArguments, so this guard
        // keeps both fields at their default null instead of throwing.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }
    /**
     * Inflates the gallery and wires the eight templates in a fixed pattern: find the row and the
     * button, then attach to each a listener that opens the preview popup. The inflated root is
     * returned for the framework to place in the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself, and passing true would attach it twice; container is still passed so the root's
        // layout parameters are resolved against it.
        View view = inflater.inflate(R.layout.fragment_business_card,
                container, false);



            // Creative Brand template: row and button both preview creativebrandfront and
            // creativebrandback and lead to the CreativeBrand activity.
            creativeBrandLayout=view.findViewById(R.id.creativebrandcardbusinesslinear);
            creativeBrandViewButton=view.findViewById(R.id.creativebrandcardbusinesssviewcardbtn);

            // Tapping anywhere on the row behaves exactly like tapping the view button below it,
            // since both get the same popup arguments.
            creativeBrandLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext() is read at tap time, while the fragment is attached; the popup
                    // receives the front drawable, the back drawable, the title and the callback,
                    // in that argument order.
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.creativebrandfront,
                            R.drawable.creativebrandback,
                            "CREATIVE BRAND",
                            new SelectCardPopup.OnUseListener() {
                                // The editor activity is started only from this callback, so
                                // nothing launches until SelectCardPopup calls onUse.
                                @Override
                                public void onUse() {

                                    // Fragment.startActivity needs the fragment to still be
                                    // attached when onUse fires; the explicit Intent names the
                                    // editor class directly, so no intent filter is involved.
                                    startActivity(new Intent(getContext(), CreativeBrand.class));
                                }
                            }
                    );
                }
            });

            creativeBrandViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.creativebrandfront,
                            R.drawable.creativebrandback,
                            "CREATIVE BRAND",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), CreativeBrand.class));
                                }
                            }
                    );
                }
            });


            // SoftEye template in the business list, opening SoftEyeBusiness; the personal list
            // shows the same softeye drawables but opens SoftEyePersonal instead.
            softEyeLayout=view.findViewById(R.id.softeyecardbusinesslinear);
            softEyeViewButton=view.findViewById(R.id.softeyecardbusinesssviewcardbtn);

            softEyeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.softeyefront,
                            R.drawable.softeyeback,
                            "SOFTEYE CARD",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), SoftEyeBusiness.class));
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
                            "SOFTEYE CARD",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), SoftEyeBusiness.class));
                                }
                            }
                    );
                }
            });





            // Classy template: classyfront and classyback preview images, with the ClassyCard
            // editor behind the popup's use action.
            classyLayout=view.findViewById(R.id.classycardbusinesslinear);
            classyViewButton=view.findViewById(R.id.classycardbusinesssviewcardbtn);

            classyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.classyfront,
                            R.drawable.classyback,
                            "Classy Card",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), ClassyCard.class));
                                }
                            }
                    );
                }
            });

            classyViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.classyfront,
                            R.drawable.classyback,
                            "Classy Card",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), ClassyCard.class));
                                }
                            }
                    );
                }
            });





            // Branded template: brandedcardfront and brandedcardback preview images, with the
            // BrandedCard editor.
            brandedLayout= view.findViewById(R.id.brandedcardbusinesslinear);
            brandedViewButton=view.findViewById(R.id.brandedcardbusinesssviewcardbtn);

            brandedLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.brandedcardfront,
                            R.drawable.brandedcardback,
                            "Branded Card",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), BrandedCard.class));
                                }
                            }
                    );
                }
            });

            brandedViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.brandedcardfront,
                            R.drawable.brandedcardback,
                            "Branded Card",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), BrandedCard.class));
                                }
                            }
                    );
                }
            });





            // Blue Edge template, opening BlueEdgeBusiness; its ids (blueedgebusinesslinear,
            // blueedgebusinesssviewcardbtn) lack the "card" part that the other rows' ids in this
            // layout contain.
            blueEdgeLayout=view.findViewById(R.id.blueedgebusinesslinear);
            blueEdgeViewButton=view.findViewById(R.id.blueedgebusinesssviewcardbtn);

            blueEdgeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.blueedgefront,
                            R.drawable.blueedgeback,
                            "BLUE EDGE",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), BlueEdgeBusiness.class));
                                }
                            }
                    );
                }
            });

            blueEdgeViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.blueedgefront,
                            R.drawable.blueedgeback,
                            "BLUE EDGE",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), BlueEdgeBusiness.class));
                                }
                            }
                    );
                }
            });






            // Elegant template in its business variant: it previews elegantbusinessfront and
            // elegantbusinessback, yet opens the same ElegantCard activity that the personal list
            // opens with different preview images.
            elegantLayout=view.findViewById(R.id.elegantcardbusinesslinear);
            elegantViewButton=view.findViewById(R.id.elegantcardbusinesssviewcardbtn);

            elegantLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.elegantbusinessfront,
                            R.drawable.elegantbusinessback,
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
                            R.drawable.elegantbusinessfront,
                            R.drawable.elegantbusinessback,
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






            // Basic card one: ids use the basiccardone naming, drawables use basicone, and the
            // editor is the Cardone activity.
            basicCardLayout=view.findViewById(R.id.basiccardonelinear);
            basicCardViewButton=view.findViewById(R.id.basiccardoneviewcardbtn);

            basicCardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.basiconefront,
                            R.drawable.basiconeback,
                            "BASIC CARD ONE",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), Cardone.class));
                                }
                            }
                    );
                }
            });

            basicCardViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.basiconefront,
                            R.drawable.basiconeback,
                            "BASIC CARD ONE",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), Cardone.class));
                                }
                            }
                    );
                }
            });




            // Professional template, the last of the eight; like the basic card row, its ids have
            // no "business" part.
            professionalLayout=view.findViewById(R.id.professionalcardlinear);
            professionalViewButton=view.findViewById(R.id.professionalcardviewcardbtn);

            professionalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.professionalcardfront,
                            R.drawable.professionalcardback,
                            "PROFESSIONAL CARD",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), ProfessionalCard.class));
                                }
                            }
                    );
                }
            });

            professionalViewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectCardPopup.show(
                            getContext(),
                            R.drawable.professionalcardfront,
                            R.drawable.professionalcardback,
                            "PROFESSIONAL CARD",
                            new SelectCardPopup.OnUseListener() {
                                @Override
                                public void onUse() {

                                    startActivity(new Intent(getContext(), ProfessionalCard.class));
                                }
                            }
                    );
                }
            });





        // Returned with all sixteen listeners attached; the view fields still point into this
        // tree, and a later onCreateView call replaces them with the new tree's views.
        return view;
    }
    // Drops the listener reference.
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    /**
     * Nested callback type that declares no methods; the listener field is typed with it.
     */
    public interface Listener {

    }}
