/*
 * Holds the feedback form state: the content and email fields, the list of image tiles, and the
 * events the fragment observes. Submitting validates both fields. report() then gathers up to four
 * photo paths from the tiles, compresses them, Base64-encodes each into a form field, and posts
 * everything through HttpDataSourceImpl. Results reach the UI through showLoadingDialog, showToast
 * and reportOk, and a successful post closes the screen half a second later.
 */
package com.soldafen.nwhome.home.customerservice;

import android.app.Application;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.soldafen.nwhome.BR;
import com.soldafen.nwhome.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.RegexUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ReportViewModel extends BaseViewModel {
    private final static String TAG = "ReportViewModel";

    //输入的内容
    public ObservableField<String> context = new ObservableField<>("");
    /**
     * Bn_submit copies this into userEmail, which report() sends as emailName.
     */
    public ObservableField<String> contextEmail = new ObservableField<>("");
    //是否提交成功
    public ObservableInt reportOk = new ObservableInt(View.INVISIBLE);
    //图片的对象集合
    public ObservableList<ItemReportPicViewModel> observableList = new ObservableArrayList<>();
    //给RecyclerView添加ObservableList
    public ItemBinding<ItemReportPicViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_report_add );

    /**
     * Fired by an add tile; the fragment answers by launching the photo picker.
     */
    public SingleLiveEvent mAddPic = new SingleLiveEvent<Void>();
    public SingleLiveEvent<Void> showPermissionDialog = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> showLoadingDialog = new SingleLiveEvent<>();

    public String userEmail = "";
    /**
     * Set by the fragment's setSmbState. Bn_submit re-checks both fields itself rather than
     * reading this.
     */
    public ObservableField<Boolean> isSucSmb = new ObservableField<>(false);
    public SingleLiveEvent<Integer> showToast = new SingleLiveEvent<>();


    //事件绑定
    public BindingCommand Bn_submit = new BindingCommand(() -> {
        // If the field is null, userEmail keeps its previous value.
        if (contextEmail.get() != null) {
            userEmail = contextEmail.get();
        }
        // The length test uses the filtered text, so content made only of stripped characters,
        // e.g. "??", counts as empty. The unfiltered text is what report() sends.
        if (stringFilter(context.get().trim()).length() > 0 && !userEmail.equals("") && RegexUtils.isEmail(userEmail)) {
            report();
        } else {
            if (stringFilter(context.get().trim()).length() == 0) {
                //请输入反馈问题
                showToast.setValue(R.string.app_setting_question_input);
            } else if (userEmail.equals("") || !RegexUtils.isEmail(userEmail)) {
                //请输入你的邮箱
                showToast.setValue(R.string.menu_input_your_email);
            }
        }

    });
    public BindingCommand onFinish = new BindingCommand(() -> {
        finish();
    });

    /**
     * 过滤特殊字符
     *
     * @param str 原字符串
     * @return 过滤后的字符串
     */
    private static String stringFilter(String str) throws PatternSyntaxException {
        // 清除掉所有特殊字符
        String regEx = "[/:*?<>|\"\n\t]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Removes every slash, colon, asterisk, question mark, angle bracket, pipe, double quote,
        // newline and tab; e.g. "a/b?" becomes "ab".
        return m.replaceAll("");
    }

    public ReportViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Seeds the list with the add tile (empty path); addPic keeps it last by inserting photos at
     * index 0.
     */
    @Override
    public void onCreate() {
        //注意需要先调用super
        super.onCreate();
        // 添加加号
        addPic("");

    }

    /**
     * 在正面新增一张图
     *
     * @param filePath
     */
    public void addPic(String filePath) {
        // The newest photo goes first; e.g. [a,+] plus b gives [b,a,+].
        observableList.add(0, new ItemReportPicViewModel(this, filePath));
    }

    /**
     * 新增一张图
     *
     * @param filePath
     */
    public void addNormalPic(String filePath) {
        // Appends at the end; the delete command uses this to restore the add tile.
        observableList.add(new ItemReportPicViewModel(this, filePath));
    }


    private void report() {
        // Hides the success marker in case an earlier submit had shown it.
        reportOk.set(View.INVISIBLE);

        List<String> strings = new ArrayList<>();
        List<File> compressFiles = new ArrayList<>();
        Map<String, String> params = new HashMap<String, String>();

        params.put("emailName", userEmail);
        params.put("FeedbackContent", context.get());

        // Paths are picked by list shape, since the add tile, when present, is last. For example,
        // [a,b,+] yields a and b, [a,b,c,+] yields a, b and c, and [a,b,c,d] yields all four.
        // Indexes 0 and 3 are checked for emptiness because either can be the add tile.
        if (!observableList.get(0).filePath.equals("")) {
            strings.add(observableList.get(0).filePath);
        }
        if (observableList.size() > 2) {
            strings.add(observableList.get(1).filePath);
        }
        if (observableList.size() > 3) {
            strings.add(observableList.get(2).filePath);
        }
        if (observableList.size() > 3 && !observableList.get(3).filePath.equals("")) {
            strings.add(observableList.get(3).filePath);
        }

        // params are completed and sent only in onComplete, after every compressed file has
        // arrived through onNext.
        ImageUtils.compressWithRx(strings, new Observer<File>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(File file) {
                compressFiles.add(file);
            }

            @Override
            public void onError(Throwable e) {
                Log.e(TAG, "onError: " + e.toString());
                // A compression error ends the flow here, so nothing is posted; postValue works
                // from any thread.
                showToast.postValue(R.string.tips_fail);
            }

            @Override
            public void onComplete() {
                if (compressFiles.size() > 0) {
                    // Compressed files map to imageData, imageDataSecond, imageDataThird and
                    // imageDataForth in arrival order. With no photos, none of these keys is sent.
                    params.put("imageData", fileToBinStr(compressFiles.get(0)));
                }
                if (compressFiles.size() > 1) {
                    params.put("imageDataSecond", fileToBinStr(compressFiles.get(1)));
                }
                if (compressFiles.size() > 2) {
                    params.put("imageDataThird", fileToBinStr(compressFiles.get(2)));
                }
                if (compressFiles.size() > 3) {
                    params.put("imageDataForth", fileToBinStr(compressFiles.get(3)));
                }

                /**
                 * 向服务器发送反馈
                 */
                addSubscribe(HttpDataSourceImpl.getInstance().userReportCommit1(params)
                        .compose(RxUtils.schedulersTransformer())
                        .doOnSubscribe(disposable -> showLoadingDialog.setValue(true)) //网络请求显示通知界面
                        //上传成功
                        .subscribe((result) -> {
                            showLoadingDialog.setValue(false);
                            reportOk.set(View.VISIBLE);
                            showToast.setValue(R.string.submit_success);
                            // The 500 ms delay keeps the success toast and reportOk visible
                            // briefly before finish closes the screen.
                            new Handler().postDelayed(() -> finish(), 500);
                        }, (throwable) -> {
                            Log.e(TAG, "onComplete: " + throwable.toString());
                            showLoadingDialog.setValue(false);
                            showToast.setValue(R.string.tips_fail);
                        }));
            }
        });
    }

    /**
     * 文件转字符串
     *
     * @param file
     * @return
     */
    private static String fileToBinStr(File file) {
        // An empty path yields an empty string instead of opening a file.
        if (file.getPath().equals("")) {
            return "";
        } else {
            try {
                try (InputStream in = new FileInputStream(file)) {
                    // The buffer is sized from available(). The loop keeps reading because a
                    // single read may return fewer bytes than requested, and it stops at end of
                    // stream.
                    byte[] data = new byte[in.available()];
                    int off = 0;
                    int n;
                    while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                        off += n;
                    }
                    // Encodes only the off bytes actually read, so a short read leaves no trailing
                    // zero bytes in the output.
                    return Base64.encodeToString(data, 0, off, Base64.DEFAULT);
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException("transform file into bin String 出错", e);
            }
        }

    }

}
