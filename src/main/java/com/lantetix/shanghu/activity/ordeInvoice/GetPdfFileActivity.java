/*
 * Lets the user find PDF files on external storage and upload one of them as the invoice for an
 * order. A scan always starts from the storage root after the shared list is cleared. It can be
 * started by the loading layout's reload button, by pull-to-refresh, or by the search text in the
 * title bar. doSearch walks directories depth-first and appends each .pdf entry to list, and
 * initDate rebuilds the adapter over that list and sets the loading state. Tapping a row asks for
 * confirmation, then upLoadPdfFile posts the file, and on the accepted code savePdfPath sends the
 * returned URL with the orderId read in loadData.
 */
package com.lantetix.shanghu.activity.ordeInvoice;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.base.SwipBaseActivity;
import com.lantetix.shanghu.bean.UplodeImage;
import com.lantetix.shanghu.tools.CustomizeAlertDialog;
import com.lantetix.shanghu.util.GsonCallBack;
import com.lantetix.shanghu.util.RecycleHolder;
import com.lantetix.shanghu.util.RecyclerAdapter;
import com.lantetix.shanghu.util.SharedPreferencesHelper;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetPdfFileActivity extends SwipBaseActivity {


    @BindView(R.id.bar_left_back)
    RadioButton barLeftBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy)
    SwipeMenuRecyclerView recy;
    @BindView(R.id.load)
    LoadingLayout load;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * Shared by every search and by the adapter. Cleared before each full scan from the storage root.
     */
    private List<AddFileInfo> list = new ArrayList<>();
    /**
     * Replaced with a new instance on every initDate call, always wrapping the same list object.
     */
    private RecyclerAdapter<AddFileInfo> adapter;
    /**
     * Read from the "orderId" intent extra in loadData and sent unchanged as the orderId parameter
     * in savePdfPath.
     */
    private String orderId;


    /**
     * Shows the back button and the search text in the title bar, and connects pull-to-refresh to
     * a full rescan.
     */
    @Override
    public void initView() {
        barLeftBack.setVisibility(View.VISIBLE);
        tvText.setVisibility(View.VISIBLE);
        tvText.setText("搜索本地文件");
        tvTitle.setText("电子发票管理");
        recy.setLayoutManager(new LinearLayoutManager(this));
        swip.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // doSearch only appends, so without this clear a rescan would list every file
                // found earlier a second time.
                list.clear();
                doSearch(Environment.getExternalStorageDirectory().toString() + File.separator);
            }
        });
    }

    @Override
    public void loadData() {
        // The layout is put in the Error state, so its reload button is the way this method offers
        // to start the first scan.
        orderId = getIntent().getStringExtra("orderId");
        log(orderId);
        load.setStatus(LoadingLayout.Error);
        load.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Shows the Loading state while the scan runs; initDate replaces it with Success,
                // Error or Empty when the scan reaches it.
                load.setStatus(LoadingLayout.Loading);
                list.clear();
                doSearch(Environment.getExternalStorageDirectory().toString()+File.separator);
            }
        });

    }

    /**
     * Stops the refresh spinner, hands list to LoadState, and maps its three callbacks onto the
     * layout's statuses. It then builds a new adapter over list and attaches the row click
     * handler. During one scan it can run many times, each time showing the entries collected so
     * far.
     */
    private void initDate() {

        swip.setRefreshing(false);
        LoadState(1, list, new StateCallBack() {
            @Override
            public void LoadSuccess() {
                load.setStatus(LoadingLayout.Success);
            }

            @Override
            public void LoadError() {
                load.setStatus(LoadingLayout.Error);
            }

            @Override
            public void EmptData() {
                load.setStatus(LoadingLayout.Empty);
            }
        });
        adapter = new RecyclerAdapter<AddFileInfo>(this, list, R.layout.order_invoice_good_item) {
            @Override
            public void convert(RecycleHolder holder, AddFileInfo adapte, int position) {
                // Each row shows the file name and its size with a "B" suffix, and hides the price
                // view this row layout also contains.
                holder.setText(R.id.tx_name, adapte.getName())
                        .setText(R.id.tx_num, adapte.getSize() + "B")
                        .setVisibility(R.id.tx_price, View.GONE);
            }
        };
        recy.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(View view, int position) {
                // Confirmation dialog: the positive button uploads the tapped file, and the
                // negative button only closes the dialog.
                new CustomizeAlertDialog(GetPdfFileActivity.this).builder()
                        .setTitle("温馨提示")
                        .setMsg("是否上传" + list.get(position).getName() + "PDF文件？（一经上传则无法更改）")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The list is read again when the button is pressed, using the
                                // position captured when the row was tapped.
                                upLoadPdfFile(list.get(position).getPath());
                            }
                        })
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Sends the file as a multipart field named "uploadFile", using the file's own name. The
     * reply's code then chooses the next step.
     */
    private void upLoadPdfFile(String path) {
        File file = new File(path);
        log(file);
        OkHttpUtils.post().url("https://www.merchant.example/business-web/invoiceorder/invoiceUpload")
                .addFile("uploadFile", file.getName(), file)
                .build()
                .execute(new GsonCallBack<UplodeImage>() {
                    @Override
                    public void onSuccess(UplodeImage result) throws JSONException {
                        log(result);
                        // Only 4001 leads to the second request, which passes the server's fileUrl
                        // on to savePdfPath; every other branch ends with a dialog or loginBiz.
                        if (4001 == result.getCode()) {
                            savePdfPath(result.getFileUrl());
                        } else if (901 == result.getCode()) {
                            loginBiz();
                        } else if (902 == result.getCode()) {
                            new CustomizeAlertDialog(GetPdfFileActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("您无权限上传电子发票。")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .show();
                        } else {
                            // Any code not matched above ends in the same generic failure dialog.
                            new CustomizeAlertDialog(GetPdfFileActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("上传失败")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        // Failures reported through onError are logged and shown to the user with
                        // the exception text.
                        log(e.toString());
                        new CustomizeAlertDialog(GetPdfFileActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("上传失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .show();
                    }
                });

    }

    /**
     * Sends orderId and the uploaded file's URL as GET parameters and reads the reply as a raw
     * string. The reply is parsed with JSONObject instead of a bean. Code 2001 shows a dialog
     * whose button closes the activity; any other code shows the server's "message" field.
     */
    private void savePdfPath(String path) {
        OkHttpUtils.get().url("https://www.merchant.example/business-web/invoiceorder/invoiceSave")
                .addParams("orderId", orderId)
                .addParams("invoicePath", path)
                .build()
                .execute(new GsonCallBack<String>() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        log(result);
                        // getInt and getString throw JSONException when the field is missing,
                        // which this onSuccess declares rather than catches.
                        JSONObject json = new JSONObject(result);
                        if (2001 == json.getInt("code")) {
                            new CustomizeAlertDialog(GetPdfFileActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("上传成功")
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                            new CustomizeAlertDialog(GetPdfFileActivity.this).builder()
                                    .setTitle("温馨提示")
                                    .setMsg("上传失败，原因为：" + json.getString("message"))
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    })
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        log(e.toString());
                        new CustomizeAlertDialog(GetPdfFileActivity.this).builder()
                                .setTitle("温馨提示")
                                .setMsg("上传失败，原因为：" + e.toString())
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .show();
                    }
                });
    }

    @Override
    public void doSearch(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        } else {
            if (!file.isDirectory()) {
                return;
            }
        }
        File[] files = file.listFiles();
        // listFiles() returns null for directories that cannot be read
        if (files == null || files.length == 0) {
            initDate();
            return;
        }
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                doSearch(files[i].getPath());
            } else if (files[i].getName().endsWith(".pdf")) {
                try {
                    // The stream is opened only so that available() can supply the size shown in
                    // the row. lastModified is formatted as yyyy-MM-dd, for example "2020-03-15".
                    FileInputStream fis = new FileInputStream(files[i]);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = new Date(files[i].lastModified());
                    String s = format.format(date);
                    AddFileInfo f = new AddFileInfo(files[i].getName(), fis.available(), s, false, files[i].getAbsolutePath());
                    list.add(f);
                    Log.i("url", files[i].getAbsolutePath() + "--" + files[i].getName() + "---" + fis.available() + "--");
                    fis.close();
                    log("文件名称：" + files[i].getName());
                    log("文件是否存在：" + files[i].exists());
                    log("文件的相对路径：" + files[i].getPath());
                    log("文件的绝对路径：" + files[i].getAbsolutePath());
                    log("文件可以读取：" + files[i].canRead());
                    log("文件可以写入：" + files[i].canWrite());
                    log("文件上级路径：" + files[i].getParent());
                    log("文件大小：" + files[i].length() + "B");
                    log("文件最后修改时间：" + new Date(files[i].lastModified()));
                    log("是否是文件类型：" + files[i].isFile());
                    log("是否是文件夹类型：" + files[i].isDirectory());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs after the last entry of each directory, including nested ones, so the adapter
            // is rebuilt once per non-empty directory visited. An empty or unreadable directory
            // rebuilds it in the check above.
            if (i == files.length - 1) {
                // This check comes after the try block, so it still runs when the last entry threw
                // an exception.
                initDate();
            }
        }
    }


    @Override
    public int setLayout() {
        return R.layout.activity_get_pdf_file;
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onLoginError(String message) {

    }

    @Override
    public boolean isSave() {
        return false;
    }

    @Override
    public Context getC() {
        return this;
    }

    @Override
    public String getLogin() {
        // Returns whatever getPhoneimsiid gives, unchanged.
        return getPhoneimsiid();
    }

    @Override
    public SharedPreferencesHelper getSP() {
        // Preferences are read from the store named "user".
        return getSPHelper("user");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views, after the
        // base class has done its own setup.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.bar_left_back, R.id.tv_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bar_left_back:
                finish();
                break;
            case R.id.tv_text:
                // Same full rescan as pull-to-refresh, but it does not switch the layout to
                // Loading first.
                list.clear();
                doSearch(Environment.getExternalStorageDirectory().toString() + File.separator);
                break;
        }
    }
}
