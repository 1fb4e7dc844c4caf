/*
 * Drives a bottom sheet for choosing or creating a bookkeeping subcategory under one parent
 * category and then entering an amount for it. The constructor takes the parent, an add or update
 * mode and a BookkeepingListener. showDialog inflates the sheet and switches between three panels
 * by toggling visibility: the subcategory grid with next_layout, the new-name panel (emptyLayout)
 * and the amount panel (nameInputLayout). The string field state records which path led to the
 * current panel, so the back button knows where to return. A grid pick arrives through
 * onCategorySelected, and a typed new name is created on the server in addCategory and appended to
 * the shared list. view_ca5 hands the name and amount to the listener and closes the sheet.
 */
package app.dialog4;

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

import io.rong.imkit.R;

import java.util.List;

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

import tc.BookkeepingListener;
import tc.CategoryPickListener;

public class BookkeepCategoryDialog implements CategoryPickListener {
    public TextView titleView;
    public TextView hintView;
    /**
     * Names the step that produced the visible panel: tv_next (edit amount), add_class (new-name
     * panel), add_class_name (new name submitted), clickname (grid pick), or the _wc forms set on
     * final submit. It is empty until the first step.
     */
    public String state;
    public AddClassItemAdapter_out adapter;
    public RecyclerView categoryList;
    public TextView backButton;
    public LinearLayout nameInputLayout;
    public LinearLayout emptyLayout;
    public LinearLayout nextLayout;
    public EditText nameEdit;
    public EditText amountEdit;
    public TextView amountPrompt;
    public TextView editAmountButton;
    /**
     * The same list reference is given to the adapter, so entries appended in addCategory appear
     * in the grid after notifyDataSetChanged.
     */
    public List<BookkeepCategoryponse.DataDTO.SubcategoriesDTO> subcategories;
    public BookkeepingListener listener;
    public TextView deleteButton;
    public Activity context;
    /**
     * Set to update or addname, depending on mode, whenever the new-name panel opens.
     */
    public String savedTag;
    public BookkeepCategoryponse.DataDTO parentCategory;
    /**
     * Compared only against add and update; any other value hides editAmountButton and makes
     * onCategorySelected change only state and the two buttons.
     */
    public String mode;
    public String categoryId;
    /**
     * The subcategory name sent to the listener on submit. It is set by update-mode preselection,
     * a grid pick, a typed new name or a successful add.
     */
    public String categoryName = "";
    public BookkeepCategoryponse.DataDTO.SubcategoriesDTO editingSubcategory;

    /**
     * category must be non-null, since its subcategory list and name are read. editingSubcategory
     * may be null, in which case no amount is prefilled and the delete id sent is empty. The list
     * returned by getSubcategories is kept and appended to later, so it must be mutable.
     */
    public BookkeepCategoryDialog(Activity context, BookkeepCategoryponse.DataDTO category, String mode, BookkeepCategoryponse.DataDTO.SubcategoriesDTO editingSubcategory, BookkeepingListener listener, String categoryId) {
        this.context = context;
        this.state = "";
        this.parentCategory = category;
        subcategories = category.getSubcategories();
        this.mode = mode;
        this.listener = listener;
        this.categoryId = categoryId;
        this.editingSubcategory = editingSubcategory;
    }

    public void showDialog() {
        // Local and final because the click listeners below capture it; the class keeps no
        // reference to it, so only these handlers can dismiss it.
        final BottomSheetDialog dialog = new BottomSheetDialog(context, R.style.BookkeepBottomSheetStyle);
        View sheetView = LayoutInflater.from(context).inflate(R.layout.item_bookkeep_category, null);
        sheetView.findViewById(R.id.view_bd3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        categoryList = sheetView.findViewById(R.id.category_list);
        nameEdit = sheetView.findViewById(R.id.name_edit);
        amountEdit = sheetView.findViewById(R.id.amount_edit);
        titleView = sheetView.findViewById(R.id.tv_title);
        hintView = sheetView.findViewById(R.id.hint_view);
        deleteButton = sheetView.findViewById(R.id.delete_button_b5e);
        editAmountButton = sheetView.findViewById(R.id.edit_amount_button);
        amountPrompt = sheetView.findViewById(R.id.amount_prompt);
        // Parents whose name contains 预支 get their own title and hint text; all other parents use
        // the second pair.
        if (parentCategory.getName().contains("预支")) {
            titleView.setText("选择预支人");
            hintView.setText("请输入预支人名称");
        } else {
            titleView.setText("选择支出项");
            hintView.setText("请输入支出名称");
        }
        nameInputLayout = sheetView.findViewById(R.id.iv_qita3_48d);
        emptyLayout = sheetView.findViewById(R.id.iv_qita4_48b);
        nextLayout = sheetView.findViewById(R.id.next_layout);
        backButton = sheetView.findViewById(R.id.back_button);
        categoryList.setLayoutManager(new GridLayoutManager(context, 3));
        // In update mode, the edited subcategory's name is passed to the adapter below as the
        // preselected name, and editAmountButton offers a direct jump to the amount panel.
        if (mode.equals("update")) {
            if (editingSubcategory != null) {
                categoryName = editingSubcategory.getName();
            }
            editAmountButton.setVisibility(View.VISIBLE);
        } else {
            editAmountButton.setVisibility(View.GONE);
        }
        adapter = new AddClassItemAdapter_out(context, subcategories, BookkeepCategoryDialog.this, mode, categoryName);
        categoryList.setAdapter(adapter);
        // A 预支 parent with no subcategories opens straight on the new-name panel, since the grid
        // would be empty.
        if (subcategories.isEmpty() && parentCategory.getName().contains("预支")) {
            categoryList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            nameInputLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.GONE);
        }
        editAmountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps from the grid to the amount panel for the subcategory being edited, using
                // the name chosen at preselection.
                categoryList.setVisibility(View.GONE);
                nameInputLayout.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                amountPrompt.setText("请输入" + categoryName + "的金额");
                // Drop a trailing ".0" so whole amounts show without decimals
                if (editingSubcategory != null) {
                    String sortOrderText = editingSubcategory.getSortOrder() + "";
                    // The amount field is filled from getSortOrder. For example, 120.0 becomes
                    // 120, while 12.5 is left unchanged.
                    if (sortOrderText.endsWith(".0")) {
                        sortOrderText = sortOrderText.substring(0, sortOrderText.length() - 2);
                    }

                    amountEdit.setText("" + sortOrderText);
                }
                editAmountButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                // tv_next makes back return to the grid and re-show editAmountButton in update
                // mode.
                state = "tv_next";
                UmengTrackUtils.BookKeepingAddMoneyClick(context);
            }
        });
        // Opens the new-name panel with an empty name field. deleteButton is made visible
        // explicitly only in update mode; in add mode its layout visibility applies.
        sheetView.findViewById(R.id.next_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                categoryList.setVisibility(View.GONE);
                nameInputLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                nextLayout.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                editAmountButton.setVisibility(View.GONE);
                if (mode.equals("update")) {
                    savedTag = "update";
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    savedTag = "addname";
                }

                nameEdit.setText("");
                state = "add_class";
                UmengTrackUtils.BookkeepingAddCategaryClick(context, "记支出", parentCategory.getName());
            }
        });
        // Back steps through the dialog's screens according to the current state
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these three states returns straight to the grid, restoring
                // editAmountButton in update mode.
                if (state.equals("add_class") || state.equals("add_class_name") || state.equals("clickname")) {
                    categoryList.setVisibility(View.VISIBLE);
                    nameInputLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    nextLayout.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.GONE);
                    if (mode.equals("update")) {
                        editAmountButton.setVisibility(View.VISIBLE);
                    }

                } else if (state.equals("add_class_name")) {
                    categoryList.setVisibility(View.GONE);
                    nameInputLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    nextLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                    editAmountButton.setVisibility(View.GONE);
                    state = "add_class";
                } else if (state.equals("add_class_name_wc")) {
                    // After a final submit that followed a new name, back reopens the amount panel
                    // and rewinds state to add_class_name.
                    state = "add_class_name";
                    categoryList.setVisibility(View.GONE);
                    nameInputLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    nextLayout.setVisibility(View.GONE);
                    backButton.setVisibility(View.VISIBLE);
                } else if (state.equals("tv_next")) {
                    // From the edit-amount path, back returns to the grid as well.
                    categoryList.setVisibility(View.VISIBLE);
                    nameInputLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    nextLayout.setVisibility(View.VISIBLE);
                    backButton.setVisibility(View.GONE);
                    if (mode.equals("update")) {
                        editAmountButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Confirms the new-name panel: it requires a non-empty name and rejects one already in the
        // list; otherwise it creates the name on the server through addCategory.
        sheetView.findViewById(R.id.delete_button_b5e).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(nameEdit.getText().toString())) {
                    ToastUtils.showToastShort(context, "请输入需要添加的名称");
                    return;
                }
                // State, prompt and prefill change before the duplicate check, so they are updated
                // even when the name is then rejected.
                state = "add_class_name";
                amountPrompt.setText("请输入" + nameEdit.getText().toString() + "的金额");
                if (mode.equals("update") && editingSubcategory != null) {
                    String sortOrderText = editingSubcategory.getSortOrder() + "";
                    if (sortOrderText.endsWith(".0")) {
                        sortOrderText = sortOrderText.substring(0, sortOrderText.length() - 2);
                    }

                    amountEdit.setText("" + sortOrderText);
                }

                String inputName = nameEdit.getText().toString();
                boolean isUnique = true;
                // Exact, case-sensitive match against every current subcategory name. For example,
                // with names A and B, typing B shows the duplicate toast and sends no request.
                for (int index = 0; index < subcategories.size(); index++) {
                    if (inputName.equals(subcategories.get(index).getName())) {
                        isUnique = false;
                        break;
                    }
                }
                // categoryName takes the typed text whether or not the name is unique.
                categoryName = nameEdit.getText().toString();
                if (isUnique) {
                    // The switch to the amount panel happens only when the server confirms, inside
                    // addCategory's callback.
                    addCategory(nameEdit.getText().toString(), parentCategory.getName(), parentCategory.getId());
                    UmengTrackUtils.BookkeepingAddCategarySubClick(context, "记收入", parentCategory.getName());
                } else {
                    ToastUtils.showToastShort(context, "该名称列表已经有了");
                }

            }
        });
        // Final submit: it needs a non-empty amount and adds the _wc suffix to state. It passes
        // the name, amount text, parent name and a delete id to the listener, then dismisses even
        // when no listener is set.
        sheetView.findViewById(R.id.view_ca5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                    ToastUtils.showToastShort(context, "金额不能为空");
                    return;
                }
                if (state.equals("add_class_name")) {
                    state = "add_class_name_wc";
                } else {
                    state = "tv_next_wc";
                }

                if (listener != null) {
                    String parentCategoryName = parentCategory.getName();
                    String categoryDeleteId = "";
                    // A delete id is sent only when updating an existing subcategory; otherwise it
                    // stays an empty string.
                    if (mode.equals("update") && editingSubcategory != null) {
                        categoryDeleteId = editingSubcategory.getDeleteid();
                    }
                    // The amount goes out as the raw text from the field; no numeric parsing
                    // happens here.
                    listener.onSubmit(categoryName, amountEdit.getText().toString(), parentCategoryName, categoryDeleteId);
                }
                // Reported after the listener call, with the same name and amount text.
                UmengTrackUtils.BookkeepingFinishClick(context, parentCategory.getName(), categoryId, categoryName, amountEdit.getText().toString());
                dialog.dismiss();
            }
        });
        dialog.setContentView(sheetView);
        dialog.show();
    }

    /**
     * Called by the grid adapter through CategoryPickListener, because showDialog passed this
     * dialog to it. showDialog must therefore have run first, since it binds the views used here.
     */
    @Override
    public void onCategorySelected(String categoryName) {
        this.categoryName = categoryName;
        this.state = "clickname";
        editAmountButton.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        if (mode.equals("add")) {
            categoryList.setVisibility(View.GONE);
            nameInputLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.GONE);
            amountPrompt.setText("请输入" + this.categoryName + "的金额");
        } else if (mode.equals("update")) {
            // Update mode differs from add mode only in that it prefills the amount from the
            // edited subcategory.
            categoryList.setVisibility(View.GONE);
            nameInputLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            nextLayout.setVisibility(View.GONE);
            amountPrompt.setText("请输入" + this.categoryName + "的金额");
            if (editingSubcategory != null) {
                String sortOrderText = editingSubcategory.getSortOrder() + "";
                if (sortOrderText.endsWith(".0")) {
                    sortOrderText = sortOrderText.substring(0, sortOrderText.length() - 2);
                }

                amountEdit.setText("" + sortOrderText);
            }

        }
        UmengTrackUtils.BookkeepingCategarytypeClick(context);
    }

    public void addCategory(String name, String parentCategoryName, String fatherId) {
        // Without a stored key token, the app's exit routine runs and no request is made. When the
        // device is offline, the call returns silently with no message.
        String token = SharedPreferencesUtils.getInstances(context).getString("key");
        if (TextUtils.isEmpty(token)) {
            DataError.exitApp(context);
            return;
        }

        if (!NetUtils.isConnected(context)) {
            return;
        }

        OkHttpResUtils.post().url(IP.BOOKKEEPINGNEW_ADD_CATEGORY).addParams_2("key", token).addParams_2("name", name).addParams_2("parentCategoryName", parentCategoryName).addParams_2("fatherId", fatherId).build().execute(new ResultResCallBack<AddCategorySuccessResponse>() {
            @Override
            public void onResponse(AddCategorySuccessResponse response, int id) {
                // Code 0 with data true means the subcategory was created: show the amount panel,
                // append a local entry holding only name and fatherId, and mark it selected in the
                // grid. Code 0 with data false changes nothing.
                if (response.getCode() == 0) {
                    if (response.isData()) {
                        categoryList.setVisibility(View.GONE);
                        nameInputLayout.setVisibility(View.VISIBLE);
                        emptyLayout.setVisibility(View.GONE);
                        nextLayout.setVisibility(View.GONE);
                        backButton.setVisibility(View.VISIBLE);
                        categoryName = name;
                        BookkeepCategoryponse.DataDTO.SubcategoriesDTO addedSubcategory = new BookkeepCategoryponse.DataDTO.SubcategoriesDTO();
                        addedSubcategory.setName(name);
                        addedSubcategory.setFatherId(fatherId);
                        subcategories.add(addedSubcategory);
                        adapter.setSelectedName(categoryName);
                        adapter.notifyDataSetChanged();
                    }
                } else if (response != null && response.getMsg() != null && response.getMsg().equals("无权限访问!")) {
                    // This exact message triggers the same exit routine as a missing token.
                    DataError.exitApp(context);
                } else if (response.getCode() == 1 && !TextUtils.isEmpty(response.getMsg())) {
                    // Other code 1 replies that carry a message are shown as a long toast.
                    ToastUtils.showToastLong(context, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures are only logged, so the user stays on the new-name panel
                // without feedback.
                e.printStackTrace();
            }
        });
    }
}
