/*
 * Shows a bottom sheet where the user picks or creates a subcategory under one bookkeeping
 * category and types an amount for it, then hands the name, amount, parent name and an id to the
 * callback. show() looks up every view and wires the buttons. The sheet moves between panels
 * (subcategory grid with its add row, name entry, amount entry) only by toggling visibility. The
 * state string records the last step so the next button can send the user back a panel. Grid taps
 * arrive through selectName, and new names go through addCategory, which posts to the server and
 * on success appends to the same list the adapter shows. show() must run before selectName or
 * addCategory, since both use the views it fills in.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import callback.AddCategoryCallback;
import callback.CategoryNameListener;

import nlwl.com.ui.R;
import nlwl.com.ui.shoppingmall.model.reponse.AddCategorySuccessResponse;
import nlwl.com.ui.shoppingmall.model.reponse.BookkeepCategoryponse;
import nlwl.com.ui.shoppingmall.niudev.adapter.AddClassItemAdapter_out;
import nlwl.com.ui.utils.DataError;
import nlwl.com.ui.utils.IP;
import nlwl.com.ui.utils.NetUtils;
import nlwl.com.ui.utils.SharedPreferencesUtils;
import nlwl.com.ui.utils.ToastUtils;
import nlwl.com.ui.utils.UmengTrackUtils;
import nlwl.com.ui.utils.res.OkHttpResUtils;
import nlwl.com.ui.utils.res.ResultResCallBack;

import okhttp3.Call;

/**
 * Implements CategoryNameListener so the adapter built in show() can report item taps to
 * selectName.
 */
public class AddCategoryDialog implements CategoryNameListener {
    public Activity activity;
    /**
     * Parent category: its name picks the wording and the empty-advance shortcut, and its name and
     * id go to the server as parentCategoryName and fatherId.
     */
    public BookkeepCategoryponse.DataDTO category;
    /**
     * Compared only with "update" and "add"; "update" shows the edit button, prefills the amount
     * from selectedSubcategory and sends that subcategory's delete id to the callback.
     */
    public String mode;
    public LinearLayout emptyLayout;
    public LinearLayout amountLayout;
    public RecyclerView subcategoryList;
    public LinearLayout confirmLayout;
    public EditText nameInput;
    /**
     * Starts empty and becomes the name handed to the callback; it is set by selectName, by the
     * add button and by a successful add.
     */
    public String selectedName = "";
    public AddClassItemAdapter_out adapter;
    public String source;
    public TextView amountPrompt;
    public TextView nextButton;
    public TextView nameHint;
    public TextView addButton;
    public TextView editButton;
    /**
     * May be null; each use checks it before reading the amount or id.
     */
    public BookkeepCategoryponse.DataDTO.SubcategoriesDTO selectedSubcategory;
    public AddCategoryCallback callback;
    public EditText amountInput;
    public TextView titleView;
    /**
     * The same list returned by the category and given to the adapter, so an entry added in
     * addCategory appears once notifyDataSetChanged runs.
     */
    public List<BookkeepCategoryponse.DataDTO.SubcategoriesDTO> subcategories;
    // current step of the dialog flow, used by the back button
    public String state = "";
    public String pendingName;

    public AddCategoryDialog(Activity activity, BookkeepCategoryponse.DataDTO category,String mode,
                             BookkeepCategoryponse.DataDTO.SubcategoriesDTO selectedSubcategory,
                             AddCategoryCallback callback, String source) {
        this.activity = activity;
        this.category = category;
        // category must be non-null here, and its subcategory list is used later without a null
        // check.
        this.subcategories = category.getSubcategories();
        this.mode = mode;
        this.callback = callback;
        this.source = source;
        this.selectedSubcategory = selectedSubcategory;
    }

    public void show() {
        BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_add_out_class, null);
        // Tapping the view with id v closes the sheet without calling the callback.
        view.findViewById(R.id.v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        subcategoryList = (RecyclerView) view.findViewById(R.id.item_class_list_view);
        nameInput = (EditText) view.findViewById(R.id.main_input_deletion_money);
        amountInput = (EditText) view.findViewById(R.id.et_input_deletion_money);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        nameHint = (TextView) view.findViewById(R.id.tv_prompt);
        addButton = (TextView) view.findViewById(R.id.tv_new_add);
        editButton = (TextView) view.findViewById(R.id.tv_new_edit);
        amountPrompt = (TextView) view.findViewById(R.id.tv_text_prompt);

        // A category whose name contains 预支 is treated as an advance and gets person-oriented
        // title and hint text; any other name gets expense-item wording.
        if (category.getName().contains("预支")) {
            titleView.setText("选择预支人");
            nameHint.setText("请输入预支人名称");
        } else {
            titleView.setText("选择支出项");
            nameHint.setText("请输入支出名称");
        }

        amountLayout = (LinearLayout) view.findViewById(R.id.ll_input_deletion_money);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_input_deletion_);
        confirmLayout = (LinearLayout) view.findViewById(R.id.ll_item_class_list_view);
        nextButton = (TextView) view.findViewById(R.id.tv_next);

        // Subcategories are laid out three to a row.
        subcategoryList.setLayoutManager(new GridLayoutManager(activity, 3));

        // In update mode the previously chosen subcategory's name becomes the preselection passed
        // to the adapter, and the edit button lets the user change only the amount.
        if (mode.equals("update")) {
            if (selectedSubcategory != null)
                selectedName = selectedSubcategory.getName();
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        adapter = new AddClassItemAdapter_out(activity, subcategories, this, mode, selectedName);
        subcategoryList.setAdapter(adapter);

        // An advance category with no subcategories would show an empty grid, so the sheet opens
        // straight on the name-entry panel instead.
        if (subcategories.isEmpty() && category.getName().contains("预支")) {
            subcategoryList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            amountLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
        }

        // Edit jumps to the amount panel for the current selection and sets state to tv_next,
        // which makes the next button return to the grid.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subcategoryList.setVisibility(View.GONE);
                amountLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                confirmLayout.setVisibility(View.GONE);

                amountPrompt.setText("请输入" + selectedName + "的金额");
                if (selectedSubcategory != null) {
                    // The stored sort order is shown as the amount with a trailing ".0" cut off,
                    // so "25.0" becomes "25" while "25.5" is kept.
                    String amount = "" + selectedSubcategory.getSortOrder();
                    String filteredAmount = amount.endsWith(".0")
                            ? amount.substring(0, amount.length() - 2) : amount;
                    amountInput.setText("" + filteredAmount);
                }

                editButton.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
                state = "tv_next";
                UmengTrackUtils.BookKeepingAddMoneyClick(activity);
            }
        });

        // The add row opens the name-entry panel with a cleared input; the add button is made
        // visible here only in update mode.
        view.findViewById(R.id.ll_item_class_list_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subcategoryList.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);
                nextButton.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.GONE);

                if (mode.equals("update")) {
                    pendingName = "update";
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    pendingName = "addname";
                }
                nameInput.setText("");
                state = "add_class";
                UmengTrackUtils.BookkeepingAddCategaryClick(activity,"记支出",category.getName());
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After name entry, after an add, or after a grid pick, the next button acts as
                // back and restores the grid and add row, plus the edit button in update mode.
                if (state.equals("add_class") || state.equals("add_class_name") || state.equals("clickname")) {
                    subcategoryList.setVisibility(View.VISIBLE);
                    amountLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);

                    if (mode.equals("update")) {
                        editButton.setVisibility(View.VISIBLE);
                    }
                } else if (state.equals("add_class_name")) {
                    subcategoryList.setVisibility(View.GONE);
                    amountLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    confirmLayout.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.GONE);
                    state = "add_class";
                } else if (state.equals("add_class_name_wc")) {
                    // This state is set by the finish button after a newly added name; it reopens
                    // the amount panel and rolls state back to add_class_name.
                    state = "add_class_name";
                    subcategoryList.setVisibility(View.GONE);
                    amountLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.GONE);
                    nextButton.setVisibility(View.VISIBLE);
                } else if (state.equals("tv_next")) {
                    // After the edit button, going back also restores the grid.
                    subcategoryList.setVisibility(View.VISIBLE);
                    amountLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.GONE);

                    if (mode.equals("update")) {
                        editButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is refused with a toast before any state changes.
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    ToastUtils.showToastShort(activity, "请输入需要添加的名称");
                    return;
                }
                state = "add_class_name";
                amountPrompt.setText("请输入" + nameInput.getText().toString() + "的金额");

                // In update mode the amount is prefilled from the subcategory being edited, even
                // though the name is new.
                if (mode.equals("update") && selectedSubcategory != null) {
                    String amount = "" + selectedSubcategory.getSortOrder();
                    String filteredAmount = amount.endsWith(".0")
                            ? amount.substring(0, amount.length() - 2) : amount;
                    amountInput.setText("" + filteredAmount);
                }

                String newName = nameInput.getText().toString();
                // Exact, case-sensitive match against every existing name; with "Fuel" present,
                // "Fuel" is refused but "fuel" is sent.
                boolean isUnique = true;
                for (int i = 0; i < subcategories.size(); i++) {
                    if (newName.equals(subcategories.get(i).getName())) {
                        isUnique = false;
                        break;
                    }
                }

                // selectedName takes the typed text before the result of the check is used, so it
                // changes even when the name is a duplicate.
                selectedName = nameInput.getText().toString();
                if (isUnique) {
                    // The switch to the amount panel happens in addCategory's response, not here.
                    addCategory(nameInput.getText().toString(), category.getName(), category.getId());
                    UmengTrackUtils.BookkeepingAddCategarySubClick(activity,"记收入",category.getName());
                } else {
                    ToastUtils.showToastShort(activity, "该名称列表已经有了");
                }
            }
        });

        view.findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount shows a toast and leaves the sheet open.
                if (TextUtils.isEmpty(amountInput.getText().toString())) {
                    ToastUtils.showToastShort(activity, "金额不能为空");
                    return;
                }

                if (state.equals("add_class_name"))
                    state = "add_class_name_wc";
                else
                    state = "tv_next_wc";

                if (callback != null) {
                    // The delete id of the edited subcategory is sent only in update mode with a
                    // non-null selection; otherwise the callback gets an empty string.
                    String id = mode.equals("update") && selectedSubcategory != null
                            ? selectedSubcategory.getDeleteid() : "";
                    callback.onConfirm(selectedName, amountInput.getText().toString(), category.getName(), id);
                }

                UmengTrackUtils.BookkeepingFinishClick(activity, category.getName(), source, selectedName, amountInput.getText().toString());
                // Dismissed only after the callback and tracking, both of which read the current
                // inputs.
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Posts the new name with the stored key, parent name and fatherId. A missing key calls
     * DataError.exitApp; with no connection it returns without any message, leaving the sheet on
     * name entry.
     */
    public void addCategory(final String name, String parentCategoryName, String fatherId) {
        final String key = SharedPreferencesUtils.getInstances(activity).getString("key");
        if (TextUtils.isEmpty(key)) {
            DataError.exitApp(activity);
            return;
        }
        if (!NetUtils.isConnected(activity)) {
            return;
        }

        OkHttpResUtils.post().url(IP.BOOKKEEPINGNEW_ADD_CATEGORY)
                .addParams("key", key)
                .addParams("name", name)
                .addParams("parentCategoryName", parentCategoryName)
                .addParams("fatherId", fatherId)
                .build().execute(new ResultResCallBack<AddCategorySuccessResponse>() {
            @Override
            public void onResponse(AddCategorySuccessResponse result, int id) {
                // Only code 0 with data true changes the UI: the amount panel opens, and a local
                // subcategory holding just the name and fatherId is appended and marked selected
                // in the adapter. Code 0 with data false changes nothing.
                if (result.getCode() == 0) {
                    if (result.isData()) {
                        subcategoryList.setVisibility(View.GONE);
                        amountLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        confirmLayout.setVisibility(View.GONE);
                        nextButton.setVisibility(View.VISIBLE);
                        selectedName = name;

                        BookkeepCategoryponse.DataDTO.SubcategoriesDTO newCategory = new BookkeepCategoryponse.DataDTO.SubcategoriesDTO();
                        newCategory.setName(name);
                        newCategory.setFatherId(fatherId);
                        subcategories.add(newCategory);
                        adapter.setSelectedName(selectedName);
                        adapter.notifyDataSetChanged();
                    }
                } else if (result != null && result.getMsg() != null && result.getMsg().equals("无权限访问!")) {
                    // This permission-denied message is handled the same way as a missing key.
                    DataError.exitApp(activity);
                } else if (result.getCode() == 1 && !TextUtils.isEmpty(result.getMsg())) {
                    // Other failures show the server message only when the code is 1 and the
                    // message is non-empty.
                    ToastUtils.showToastLong(activity, result.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged; the sheet stays on name entry.
                e.printStackTrace();
            }
        });
    }

    /**
     * Called by the adapter on an item tap. Both modes show the amount panel with a prompt for the
     * tapped name and set state to clickname, so next returns to the grid.
     */
    @Override
    public void selectName(String name) {
        this.selectedName = name;
        state = "clickname";
        editButton.setVisibility(View.GONE);
        nextButton.setVisibility(View.VISIBLE);

        if (mode.equals("add")) {
            subcategoryList.setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            amountPrompt.setText("请输入" + selectedName + "的金额");
        } else if (mode.equals("update")) {
            subcategoryList.setVisibility(View.GONE);
            amountLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            confirmLayout.setVisibility(View.GONE);
            amountPrompt.setText("请输入" + selectedName + "的金额");

            // The prefill comes from selectedSubcategory, the one passed to the constructor, not
            // from the tapped item.
            if (selectedSubcategory != null) {
                String amount = "" + selectedSubcategory.getSortOrder();
                String filteredAmount = amount.endsWith(".0")
                        ? amount.substring(0, amount.length() - 2) : amount;
                amountInput.setText("" + filteredAmount);
            }
        }
        UmengTrackUtils.BookkeepingCategarytypeClick(activity);
    }
}
