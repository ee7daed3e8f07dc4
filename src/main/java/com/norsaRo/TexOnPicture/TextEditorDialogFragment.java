/*
 * Shows a full-screen dialog where the user types text and styles it with a colour, shadow, font
 * and two-colour gradient before handing it back. The static show methods pack the text, colour
 * and shadow into arguments, and onViewCreated unpacks them into the EditText and wires a six-item
 * toolbar and a two-item gradient row to AlertDialog pickers. Each picker edits the EditText live
 * and keeps mColorCode, mShadowCode, the gradient codes and PhotoEditor's static typeface and
 * shader in step. On Done, the TextEditor listener gets the text, colour and shadow; typeface and
 * shader are left only in PhotoEditor's static fields.
 */
package com.norsaRo.TexOnPicture;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsaRo.TexOnPicture.Adapter.RecyclerViewAdapter;
import com.norsaRo.TexOnPicture.Adapter.RecyclerViewAdapterGradient;
import com.norsaRo.TextOnPicture.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen text entry dialog with pickers; callers get results only by registering a TextEditor
 * through setOnTextEditorListener.
 */
public class TextEditorDialogFragment extends DialogFragment {

    /**
     * Built once in onViewCreated by colorAdapter(), fontAdapter(), shadowAdapter() and
     * gradientAdapter(), so the picker dialogs can only open after the view exists.
     */
    ListAdapter colorAdapter;
    ListAdapter fontAdapter;
    ListAdapter shadowAdapter;
    ListAdapter gradientAdapter;
    /**
     * Static, so the last font index and both gradient colours carry over from one opening of the
     * dialog to the next in the same process. mGradientCode2 starts at 0, which as an ARGB value
     * is fully transparent.
     */
    public static int mFontCode, mGradientCode, mGradientCode2;
    LinearLayout linearLayout;
    /**
     * Holds the gradient row; only the toolbar's Gradient item makes it visible, and every other
     * toolbar item hides it again.
     */
    LinearLayout gradient_LO;
    /**
     * Filled from the EditText only when Done is pressed; it is the same string passed to onDone.
     */
    public String inputText;
    /**
     * Parallel to fonts by index: both have 41 entries. Entries 0 to 3 are never loaded as asset
     * paths, because the font picker handles those indices as style changes; from index 4 on each
     * entry is an asset path, e.g. index 5 loads fonts/billy_argel_font.ttf.
     */
    public static final String[] fonts_Path = {
            "mAddTextEditText.getTypeface(), Typeface.NORMAL",
            "mAddTextEditText.getTypeface(), Typeface.BOLD",
            "mAddTextEditText.getTypeface(), Typeface.ITALIC",
            "mAddTextEditText.getTypeface(), Typeface.BOLD_ITALIC",
            "fonts/alegreya_sans_medium.otf",
            "fonts/billy_argel_font.ttf",
            "fonts/calibri.ttf",
            "fonts/caviar_dreams.ttf",
            "fonts/coventry_garden.otf",
            "fonts/demian.ttf",
            "fonts/digital_7_italic.ttf",
            "fonts/dragonwick.ttf",
            "fonts/fancy_pants.otf",
            "fonts/feasfbrg.ttf",
            "fonts/filextl.ttf",
            "fonts/fontleroy_brown.otf",
            "fonts/ft64.ttf",
            "fonts/gadugi_0.ttf",
            "fonts/gitchgitch.ttf",
            "fonts/goth.ttf",
            "fonts/headinj.ttf",
            "fonts/helvetica_neue_light.ttf",
            "fonts/htowerti_0.ttf",
            "fonts/lark_lane.ttf",
            "fonts/lato_semi_bold_italic.ttf",
            "fonts/lithos_pro_black.otf",
            "fonts/little_lord_fontleroy.otf",
            "fonts/m3_trislan.ttf",
            "fonts/minionpro_medium_0.otf",
            "fonts/montserrat_regular.otf",
            "fonts/opensans_regular.ttf",
            "fonts/ostrich_sans_bold.otf",
            "fonts/py_sans.ttf",
            "fonts/quicksand_regular.otf",
            "fonts/raleway_semibold.ttf",
            "fonts/seasrn.ttf",
            "fonts/sofia_regular.otf",
            "fonts/source_sans_pro.otf",
            "fonts/times_new_romance.ttf",
            "fonts/tusj.ttf",
            "fonts/holdsmith.ttf",

    };

    /**
     * Bundle keys shared by show() when writing arguments and onViewCreated when reading them
     * back.
     */
    public static final String EXTRA_INPUT_TEXT = "extra_input_text";
    public static final String EXTRA_COLOR_CODE = "extra_color_code";
    public static final String EXTRA_SHADOW_CODE = "extra_shadow_code";
    private InputMethodManager mInputMethodManager;
    private EditText mAddTextEditText;
    /**
     * Stays null unless setOnTextEditorListener is called; Done then silently skips the callback.
     */
    private TextEditor mTextEditor;
    /**
     * Solid text colour sent back through onDone; set from arguments, the colour picker, or a
     * gradient whose two colours match.
     */
    private int mColorCode;
    /**
     * Shadow colour sent back through onDone; Color.TRANSPARENT means no visible shadow.
     */
    private int mShadowCode;
    private RecyclerViewAdapter mAdapter;
    private RecyclerViewAdapterGradient mAdapterGrad;
    /**
     * Backing list for the toolbar; its order fixes the click positions handled in onViewCreated.
     */
    private List<Features> featuresList = new ArrayList<>();
    /**
     * Backing list for the gradient row; position 0 opens the Color A picker and position 1 the
     * Color B picker.
     */
    private List<GradientColorFeature> gColorList = new ArrayList<>();

    private RecyclerView recyclerView;
    private RecyclerView recyclerViewGradient;

    private RelativeLayout mAddTextDoneTextView;
    private RelativeLayout cancel_LO;
    private RelativeLayout color_LO;
    private RelativeLayout font_LO;
    private RelativeLayout shadow_LO;
    /**
     * Tag the fragment is added under by show().
     */
    public static final String TAG = "TextEditorDialogFragment";

    //To show text dialog fragment either with some pre entered text or no text
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity,
                                                @NonNull String inputText,
                                                @ColorInt int colorCode,@ColorInt int shadowCode) {
        // Arguments keep the initial text and colours across fragment re-creation, unlike
        // constructor fields. The listener must be attached to the returned fragment afterwards,
        // since show() only queues the transaction and Done can fire later.
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        args.putInt(EXTRA_SHADOW_CODE,shadowCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    //To show text dialog fragment without any text
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity) {
        // Defaults are empty text, black text, and a fully transparent shadow colour, so no
        // shadow shows.
        return show(appCompatActivity, "", ContextCompat.getColor(appCompatActivity,R.color.black),Color.TRANSPARENT);
    }

    //Callback to listener if user is done with text editing
    public interface TextEditor {
        /**
         * Receives the typed text and the colour and shadow ints; typeface and gradient are not
         * part of this call.
         */
        void onDone(String inputText, @ColorInt int colorCode , @ColorInt int shadowCode);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null when the fragment is not shown as a dialog, so the window is
        // only resized when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // Stretches the window to fill the screen; the transparent background drops the
            // default dialog frame so only the inflated layout shows.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Layout supplies the EditText, the two recycler views and the option containers looked up
        // in onViewCreated.
        return inflater.inflate(R.layout.textview_input_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup order matters: both lists and their adapters are created before their data is
        // added, and each prepare method calls notifyDataSetChanged so the already-attached
        // adapter redraws.
        gradient_LO = view.findViewById(R.id.recycle_LO2);
        recyclerView = view.findViewById(R.id.recycler_view);
        mAdapter = new RecyclerViewAdapter(featuresList);
        linearLayout = view.findViewById(R.id.open_KB);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new MyDividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL,7));
        // Adds the six toolbar items; their order must match the switch below.
        prepareFeaturesData();

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(),
                recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions follow prepareFeaturesData: 0 Gradient, 1 Shadow, 2 Font, 3 Color, 4
                // Done, 5 Cancel. Reordering that list without this switch sends clicks to the
                // wrong action.
                switch (position) {
                    case 0:
                        gradient_LO.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        gradient_LO.setVisibility(View.GONE);
                        showShadowDalog();
                        break;
                    case 2:
                        gradient_LO.setVisibility(View.GONE);
                        showFontDalog();
                        break;
                    case 3:
                        gradient_LO.setVisibility(View.GONE);
                        showColorDalog();
                        break;
                    case 4:
                        gradient_LO.setVisibility(View.GONE);
                        // The keyboard is hidden before dismissing, using the token of the clicked
                        // view's window.
                        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                        dismiss();
                        // Text is read after dismiss() is requested; the view is still attached at
                        // this point because the dismissal is carried out later. Empty text
                        // produces no callback, so an empty Done behaves like closing.
                        inputText=mAddTextEditText.getText().toString();
                        if(!TextUtils.isEmpty(inputText)&& mTextEditor!=null){
                            mTextEditor.onDone(inputText,mColorCode,mShadowCode);

                        }
                        // Clears the re-edit flag so the next opening does not restore the
                        // previous typeface and shader.
                        PhotoEditor.isReEdit=false;
                        break;
                    case 5:
                        gradient_LO.setVisibility(View.GONE);
                        // Cancel never calls onDone, so the caller keeps its old text; it also
                        // clears the background of MainActivity.textset and resets the re-edit
                        // flag.
                        PhotoEditor.isReEdit=false;
                        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                        Toast.makeText(getContext(), "cancelled", Toast.LENGTH_SHORT).show();
                        MainActivity.textset.setBackgroundColor(getResources().getColor(R.color.transparent));
                     dismiss();
                     break;
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        recyclerViewGradient = view.findViewById(R.id.recycler_view2);
        mAdapterGrad = new RecyclerViewAdapterGradient(gColorList);
        // Fixed size lets the gradient row skip re-measuring when its items change.
        recyclerViewGradient.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager
                (getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerViewGradient.setLayoutManager(mLayoutManager2);
        recyclerViewGradient.addItemDecoration
                (new MyDividerItemDecoration2(getContext(),LinearLayoutManager.HORIZONTAL,0));
        recyclerViewGradient.setItemAnimator(new DefaultItemAnimator());
        recyclerViewGradient.setAdapter(mAdapterGrad);
        prepareGradData();

        recyclerViewGradient.addOnItemTouchListener(new RecyclerTouchListener(getContext(),
                recyclerViewGradient, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Positions follow prepareGradData: 0 picks the gradient start colour, 1 the end
                // colour.
                switch (position) {
                    case 0:
                        showGradientDalog();
                        break;
                    case 1:
                        showGradientDalog2();
                        break;
                }
            }
            @Override
            public void onLongClick(View view, int position) {}
        }));

        // These lookups run after both listeners are registered; that works because the listeners
        // only read the fields when a click happens.
        mAddTextEditText = view.findViewById(R.id.et_bubble_input);
        mAddTextEditText.requestFocus();
        // Keyboard manager is taken from the host activity, so the fragment must be attached when
        // the view is created.
        mInputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        mAddTextDoneTextView = view.findViewById(R.id.done_LO);
        cancel_LO=view.findViewById(R.id.cancel_LO);
        color_LO = view.findViewById(R.id.color_LO);
        font_LO = view.findViewById(R.id.font_LO);
        shadow_LO=view.findViewById(R.id.shadow_LO);

        // Adapters need getContext() and the label and icon arrays, and must exist before any
        // picker opens.
        colorAdapter();
        fontAdapter();
        shadowAdapter();
        gradientAdapter();

        // Restores the starting values from the arguments written by show(); the shadow uses blur
        // radius 3 and offset (4, 6), the same geometry every shadow picker path uses.
        mAddTextEditText.setText(getArguments().getString(EXTRA_INPUT_TEXT));
        mColorCode = getArguments().getInt(EXTRA_COLOR_CODE);
        mShadowCode=getArguments().getInt(EXTRA_SHADOW_CODE);
        mAddTextEditText.setTextColor(mColorCode);
        mAddTextEditText.setShadowLayer(3, 4, 6, mShadowCode);
        // On re-edit, the typeface and gradient shader come from PhotoEditor's static fields,
        // since the arguments carry only text, colour and shadow.
        if(PhotoEditor.isReEdit) {
            mAddTextEditText.setTypeface(PhotoEditor.typeface_Of_Clicked);
            mAddTextEditText.getPaint().setShader(PhotoEditor.shader_Of_Clicked);
        }
        // Forces the keyboard up so typing can start at once.
        mInputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

    }

    /*gradient feature data for adapter */
    private void prepareGradData() {

        // Both entries share one decoded bitmap; only the labels differ.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.gradient);

        GradientColorFeature features = new GradientColorFeature("Select Color A", bitmap);
        gColorList.add(features);
        features = new GradientColorFeature("Select Color B", bitmap);
        gColorList.add(features);
        mAdapterGrad.notifyDataSetChanged();
    }

    /**
     * Must be called on the instance returned by show() to receive onDone.
     */
    public void setOnTextEditorListener(TextEditor textEditor) {
        mTextEditor = textEditor;
    }

    /*color picker dialog*/
    public void showColorDalog() {
        // Tapping an item both applies the colour and closes the list, as usual for an AlertDialog
        // list set with setAdapter.
        AlertDialog.Builder color = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));
        color.setTitle("Pick color");
        color.setAdapter(colorAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A shader on the paint overrides its colour when text is drawn, so any gradient
                // is removed first; otherwise the chosen solid colour would not show.
                if(mAddTextEditText.getPaint().getShader()!=null) {
                    mAddTextEditText.getPaint().setShader(null);
                    PhotoEditor.shader_Of_Clicked=null;
                }
               // Index which maps into colors_xml, which runs parallel to colors; e.g. which = 0
               // resolves R.color.red_baba for both mColorCode and the EditText.
               mColorCode=getContext().getResources()
                       .getColor(colors_xml[which]);
                mAddTextEditText.setTextColor(getContext().getResources()
                        .getColor(colors_xml[which]));
            }
        });
        color.create();
        color.show();
    }
    /* adapter for single colors dialog*/

    public void colorAdapter() {
        // Rows show a label from colors and the icon at the same index in color_icons; the three
        // arrays must stay equal in length (10).
        colorAdapter = new ArrayAdapter<String>(getContext(), R.layout.list_item_colors, colors) {

            class ViewHolder {
                ImageView icon;
                TextView title;
            }

            // Holder is kept per adapter instance but is reassigned on every getView call before
            // use, so it only carries the row being bound.
            ViewHolder holder;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Standard view recycling: a new row is inflated and tagged with its holder only
                // when none is offered for reuse.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.list_item_colors, null);
                    holder = new ViewHolder();
                    holder.icon = convertView.findViewById(R.id.icon);
                    holder.title = convertView.findViewById(R.id.title1);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Labels keep their embedded newlines, which pad each row above and below the
                // text.
                holder.title.setText(colors[position]);
                holder.icon.setImageResource(color_icons[position]);
                return convertView;
            }
        };
    }

    /*fonts picker dialog*/
    public void showFontDalog() {
        AlertDialog.Builder fonts = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));
        fonts.setTitle("Choose Font Style");
        fonts.setAdapter(fontAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indices 0 to 3 restyle the current typeface rather than load a file, so choosing
                // Bold after a custom font gives the bold form of that font.
                switch (which) {
                    case 0:
                        // After each style change the resulting typeface is also stored in
                        // PhotoEditor.typeface_Of_Clicked, which is how the choice reaches the
                        // editor and later re-edits.
                        mAddTextEditText.setTypeface(mAddTextEditText.getTypeface(), Typeface.NORMAL);
                        PhotoEditor.typeface_Of_Clicked=mAddTextEditText.getTypeface();
                        break;
                    case 1:
                        mAddTextEditText.setTypeface(mAddTextEditText.getTypeface(), Typeface.BOLD);
                        PhotoEditor.typeface_Of_Clicked=mAddTextEditText.getTypeface();
                        break;
                    case 2:
                        mAddTextEditText.setTypeface(mAddTextEditText.getTypeface(), Typeface.ITALIC);
                        PhotoEditor.typeface_Of_Clicked=mAddTextEditText.getTypeface();
                        break;
                    case 3:
                        mAddTextEditText.setTypeface(mAddTextEditText.getTypeface(), Typeface.BOLD_ITALIC);
                        PhotoEditor.typeface_Of_Clicked=mAddTextEditText.getTypeface();
                        break;
                    default:
                        // From index 4 on, the list position is used directly as the fonts_Path
                        // index, so fonts and fonts_Path must stay aligned.
                        mFontCode = which;
                        mAddTextEditText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fonts_Path[mFontCode]));
                        PhotoEditor.typeface_Of_Clicked = Typeface.createFromAsset(getContext().getAssets(), fonts_Path[mFontCode]);
                }
            }
        });
        fonts.create();
        fonts.show();

    }

    /*adapter for font list*/
    public void fontAdapter() {
        // Each row previews its font in that font, so the list shows what each choice looks like.
        fontAdapter = new ArrayAdapter<String>(getContext(), R.layout.font_layout, fonts) {

            class ViewHolder {
                TextView title;
            }

            ViewHolder holder;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.font_layout, null);
                    holder = new ViewHolder();
                    holder.title = convertView.findViewById(R.id.font_title);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Cases 0 to 3 preview styles on the EditText's typeface at the time the row is
                // bound, matching what the picker would apply.
                switch (position) {
                    case 0:
                        holder.title.setText(fonts[position]);
                        holder.title.setTypeface(mAddTextEditText.getTypeface(), Typeface.NORMAL);
                        break;
                    case 1:
                        holder.title.setText(fonts[position]);
                        holder.title.setTypeface(mAddTextEditText.getTypeface(), Typeface.BOLD);
                        break;
                    case 2:
                        holder.title.setText(fonts[position]);
                        holder.title.setTypeface(mAddTextEditText.getTypeface(), Typeface.ITALIC);
                        break;
                    case 3:
                        holder.title.setText(fonts[position]);
                        holder.title.setTypeface(mAddTextEditText.getTypeface(), Typeface.BOLD_ITALIC);
                        break;
                    default:
                        holder.title.setText(fonts[position]);
                        // A typeface is read from assets each time a row at position 4 or higher
                        // is bound, including when scrolling rebinds it.
                        Typeface font = Typeface.createFromAsset(getResources().getAssets(), fonts_Path[position]);
                        holder.title.setTypeface(font);

                }
                return convertView;
            }
        };
    }

    /*shadow picker dialog*/
    public void showShadowDalog() {
        // Same list-dialog pattern as the colour picker, using shadow labels and icons.
        AlertDialog.Builder shad =new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));
        shad.setTitle("Choose Shadow Style");
        shad.setAdapter(shadowAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // shadow_xml has 11 entries where index 0 is transparent, matching the NONE label,
                // so picking it hides the shadow while keeping the same radius and offset.
                mShadowCode=getContext().getResources().getColor(shadow_xml[which]);
                mAddTextEditText.setShadowLayer(3, 4, 6, getContext().getResources().getColor(shadow_xml[which]));
            }
        });
        shad.create();
        shad.show();
    }

    /**
     * The parameter is used as an index into colors_xml, not as a colour value, so it must be 0 to
     * 9; e.g. 2 gives a pink_baba shadow.
     */
    public void setShadow(int mColorCode){
        mAddTextEditText.setShadowLayer(3, 4, 6, getContext().getResources().getColor(colors_xml[mColorCode]));
    }
    /* adapter for single shadow dialog*/
    public void shadowAdapter() {
        // Rows pair shadow labels with shadow_icons; both have 11 entries aligned with shadow_xml.
        shadowAdapter = new ArrayAdapter<String>(getContext(), R.layout.list_item_colors, shadow) {

            class ViewHolder {
                ImageView icon;
                TextView title;
            }

            ViewHolder holder;

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.list_item_colors, null);
                    holder = new ViewHolder();
                    holder.icon = convertView.findViewById(R.id.icon);
                    holder.title = convertView.findViewById(R.id.title1);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Position indexes both arrays directly, so label and icon at the same index must
                // describe the same shadow colour.
                holder.title.setText(shadow[position]);
                holder.icon.setImageResource(shadow_icons[position]);
                return convertView;
            }
        };
    }

    /* gradient options dialog*/
    public void showGradientDalog (){
        // Picks gradient colour A, the start of a two-stop linear gradient whose end is
        // mGradientCode2.
        AlertDialog.Builder gradient =new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));
        gradient.setTitle("Select gradient Color");

        gradient.setAdapter(gradientAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is labelled NONE but resolves to black here, not to gradient_xml[0],
                // which is transparent.
                if(which==0){
                    mGradientCode= getContext().getResources().getColor(R.color.black);
                    // Gradient runs from (2, 5) to (11, 11) in text pixel coordinates with stops
                    // at 0 and 1. MIRROR tiling repeats it back and forth past that short span, so
                    // the two colours alternate across the whole text.
                    LinearGradient lg1 = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    getContext().getResources().getColor(R.color.black),
                                    mGradientCode2
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                    mAddTextEditText.getPaint().setShader(lg1);
                    // A separate shader with the same colours is saved in
                    // PhotoEditor.shader_Of_Clicked so the editor and later re-edits can draw the
                    // same gradient.
                    PhotoEditor.shader_Of_Clicked = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    mGradientCode,
                                    mGradientCode2
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                } else {
                    // Other indices look up gradient_xml, which lines up with the gradient_
                    // labels; e.g. which = 1 resolves red_baba.
                    mGradientCode= getContext().getResources().getColor(gradient_xml[which]);
                    LinearGradient lg1 = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    mGradientCode,
                                    mGradientCode2
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                    mAddTextEditText.getPaint().setShader(lg1);
                    PhotoEditor.shader_Of_Clicked = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    mGradientCode,
                                    mGradientCode2
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                }
                // Two equal stops make no visible gradient, so the shader is dropped and the
                // colour becomes the solid text colour and mColorCode. E.g. red for A and red for
                // B gives plain red text that onDone reports. Before B has ever been chosen,
                // mGradientCode2 is 0, so A fades into transparent.
                if(mGradientCode2==mGradientCode){
                    mAddTextEditText.getPaint().setShader(null);
                    PhotoEditor.shader_Of_Clicked=null;
                    mColorCode=mGradientCode;
                    mAddTextEditText.setTextColor(mColorCode);
                }
            }
        });
        gradient.create();
        gradient.show();
    }
    /**
     * Mirror of showGradientDalog for colour B, the end stop, reading mGradientCode as the start.
     */
    public void showGradientDalog2 (){
        AlertDialog.Builder gradient =new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.AlertDialogCustom));
        gradient.setTitle("Select gradient Color");

        gradient.setAdapter(gradientAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // As for colour A, index 0 maps to black rather than the transparent first entry
                // of gradient_xml.
                if(which==0) {
                    mGradientCode2 = getContext().getResources().getColor(R.color.black);
                    LinearGradient lg1 = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    mGradientCode,
                                    getContext().getResources().getColor(R.color.black)
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                    mAddTextEditText.getPaint().setShader(lg1);
                    PhotoEditor.shader_Of_Clicked = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    mGradientCode,
                                    mGradientCode2
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                } else {
                    mGradientCode2 = getContext().getResources().getColor(gradient_xml[which]);
                    LinearGradient lg1 = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    mGradientCode,
                                    mGradientCode2
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                    mAddTextEditText.getPaint().setShader(lg1);
                    PhotoEditor.shader_Of_Clicked = new LinearGradient(2f, 5f, 11f, 11f,
                            new int[]{
                                    mGradientCode,
                                    mGradientCode2
                            },
                            new float[]{0f, 1f},
                            Shader.TileMode.MIRROR);
                }
                // Same collapse rule as colour A: matching stops turn into a solid colour and
                // remove any saved shader.
                if(mGradientCode2==mGradientCode){
                    mAddTextEditText.getPaint().setShader(null);
                    PhotoEditor.shader_Of_Clicked=null;
                    mColorCode=mGradientCode;
                    mAddTextEditText.setTextColor(mColorCode);
                }
            }
        });
        gradient.create();
        gradient.show();
    }

    /* adapter for gradient colors dialog*/
    public void gradientAdapter() {
        // Shared by both gradient pickers; labels come from gradient_ and icons from
        // gradient_icons, both 11 entries aligned with gradient_xml.
        gradientAdapter = new ArrayAdapter<String>(getContext(), R.layout.list_item_colors, gradient_) {

            class ViewHolder {
                ImageView icon;
                TextView title;
            }

            ViewHolder holder;
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LayoutInflater mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.list_item_colors, null);
                    holder = new ViewHolder();
                    holder.icon = convertView.findViewById(R.id.icon);
                    holder.title = convertView.findViewById(R.id.title1);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Position indexes the label and icon arrays directly, so the arrays must stay the
                // same length and order.
                holder.title.setText(gradient_[position]);
                holder.icon.setImageResource(gradient_icons[position]);
                return convertView;
            }
        };
    }

    /*colors array for choosing options*/

    public final String[] colors = {
            "\nRED\n",
            "\nBLACK\n",
            "\nPINK\n",
            "\nCYAN\n",
            "\nPURPLE\n",
            "\nYELLOW\n",
            "\nGREEN\n",
            "\nBLUE\n",
            "\nORANGE\n",
            "\nWHITE\n"
    };
    /**
     * Resource ids resolved with getColor when a shadow is picked; index order must match shadow
     * and shadow_icons.
     */
    public static final int[] shadow_xml = {
            R.color.transparent,
            R.color.red_baba,
            R.color.black_baba,
            R.color.pink_baba,
            R.color.cyan_baba,
            R.color.purple_baba,
            R.color.yellow_baba,
            R.color.green_baba,
            R.color.blue_baba,
            R.color.orange_baba,
            R.color.white_baba
    };

    /**
     * Read only for indices 1 to 10, since index 0 is handled as black in both gradient pickers.
     */
    public static final int[] gradient_xml = {
            R.color.transparent,
            R.color.red_baba,
            R.color.black_baba,
            R.color.pink_baba,
            R.color.cyan_baba,
            R.color.purple_baba,
            R.color.yellow_baba,
            R.color.green_baba,
            R.color.blue_baba,
            R.color.orange_baba,
            R.color.white_baba
    };
    /**
     * Ten entries, no NONE slot, so indices line up with colors and color_icons starting at red.
     */
    public static final int[] colors_xml = {
            R.color.red_baba,
            R.color.black_baba,
            R.color.pink_baba,
            R.color.cyan_baba,
            R.color.purple_baba,
            R.color.yellow_baba,
            R.color.green_baba,
            R.color.blue_baba,
            R.color.orange_baba,
            R.color.white_baba
    };

    private Typeface mTypeFace=null;

    /**
     * Icons for the colour picker, one per entry in colors.
     */
    final int[] color_icons = {
            R.drawable.red,
            R.drawable.black,
            R.drawable.pink,
            R.drawable.cyank,
            R.drawable.jamnu,
            R.drawable.yellow,
            R.drawable.green,
            R.drawable.blue,
            R.drawable.orange,
            R.drawable.white
    };

    /**
     * Icons for the gradient pickers; index 0 shows the white icon beside the NONE label.
     */
    final int[] gradient_icons = {
            R.drawable.white,
            R.drawable.red,
            R.drawable.black,
            R.drawable.pink,
            R.drawable.cyank,
            R.drawable.jamnu,
            R.drawable.yellow,
            R.drawable.green,
            R.drawable.blue,
            R.drawable.orange,
            R.drawable.white
    };
    /**
     * Icons for the shadow picker; index 0 pairs with NONE and the transparent shadow.
     */
    final int[] shadow_icons = {
            R.drawable.white,
            R.drawable.red,
            R.drawable.black,
            R.drawable.pink,
            R.drawable.cyank,
            R.drawable.jamnu,
            R.drawable.yellow,
            R.drawable.green,
            R.drawable.blue,
            R.drawable.orange,
            R.drawable.white
    };
    /**
     * Labels for the font picker, parallel to fonts_Path; the first four name styles rather than
     * font files.
     */
    public static final String[] fonts = {
            "\nNormal\n",
            "\nBold\n",
            "\nItalic\n",
            "\nBold Italic\n",
            "\nAlegreya_Sans_Medium\n",
            "\nBilly Argel Font\n",
            "\nCaLibri\n",
            "\nCaviar Dreams\n",
            "\nCoventry Garden\n",
            "\nDemian\n",
            "\nDigital_Seven_Italic\n",
            "\nDragon Wick\n",
            "\nFancy Pants\n",
            "\nFeasFbrg\n",
            "\nFilext One\n",
            "\nFontLeroy Brown\n",
            "\nFT 64\n",
            "\nGaduGi Zero\n",
            "\nGitch Gitch\n",
            "\nGoth\n",
            "\nHeadInJ\n",
            "\nHelvetica Neue Light\n",
            "\nHoto Werti\n",
            "\nLark LaNE \n",
            "\nLato Semi Bold Italic \n",
            "\nLithos Pro Black\n",
            "\nLittle lord FontLeroy \n",
            "\nM3_Trislan \n",
            "\nMiniOnPro Medium_0 \n",
            "\nMontSerrat Regular\n",
            "\nOpenSans Regular\n",
            "\nOstrich Sans Bold \n",
            "\nPY Sans\n",
            "\nQuickSand Regular\n",
            "\nRaleway SemiBold \n",
            "\nSeaSrn \n",
            "\nSofia ReGulaR \n",
            "\nSource Sans Pro\n",
            "\nTimes New Romance \n",
            "\nTusj \n",
            "\nHoldsmith\n"
    };
    /**
     * Labels for the shadow picker, parallel to shadow_xml and shadow_icons.
     */
    public final String[] shadow = {
            "\nNONE\n",
            "\nRED\n",
            "\nBLACK\n",
            "\nPINK\n",
            "\nCYAN\n",
            "\nPURPLE\n",
            "\nYELLOW\n",
            "\nGREEN\n",
            "\nBLUE\n",
            "\nORANGE\n",
            "\nWHITE\n"
    };
    /**
     * Labels for both gradient pickers, parallel to gradient_xml and gradient_icons.
     */
    public final String[] gradient_ = {
            "\nNONE\n",
            "\nRED\n",
            "\nBLACK\n",
            "\nPINK\n",
            "\nCYAN\n",
            "\nPURPLE\n",
            "\nYELLOW\n",
            "\nGREEN\n",
            "\nBLUE\n",
            "\nORANGE\n",
            "\nWHITE\n"
    };

    /*features array list for options*/
    private void prepareFeaturesData() {

        // Each toolbar icon is decoded from a drawable resource once, when the view is created.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.shadow);
        Bitmap bitmap0 = BitmapFactory.decodeResource(getResources(), R.drawable.font1);
        Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.coloricon);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.b);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.cross);
        Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.gradient);
        Canvas canvas = new Canvas();
        Paint paint = new Paint();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            paint.setColor(getContext().getColor(R.color.white));
        }
        canvas.drawText("X", 11, 11, paint);

        // Insertion order sets the toolbar positions the click switch relies on; Gradient must
        // stay first and Cancel last.
        Features features = new Features("Gradient", bitmap4);
        featuresList.add(features);
        features = new Features("Shadow", bitmap);
        featuresList.add(features);
        features = new Features("Font", bitmap0);
        featuresList.add(features);
        features = new Features("Color", bitmap1);
        featuresList.add(features);
        features = new Features("Done", bitmap2);
        featuresList.add(features);
        features = new Features("Cancel", bitmap3);
        featuresList.add(features);

        // The adapter was attached before this list was filled, so it must be told the data
        // changed or the toolbar stays empty.
        mAdapter.notifyDataSetChanged();

    }
}
