/*
 * Builds the tools home page: two icon grids, a banner carousel read from stored JSON, and entry
 * views that either open a screen directly or open the EasyPhotos picker. Picker flows return
 * through onActivityResult. There, request codes 101 to 105 each forward the picked Photo list,
 * under the key keyOfEasyPhotosResult, to a matching editing activity. Code 105 instead sends the
 * first photo to UCrop at a 1:1 ratio, and that crop returns as code 666 for the nine-grid screen.
 * The puzzle entry uses a SelectCallback rather than a request code, and initViews and
 * setClickListeners both need the binding from onCreateView.
 */
package com.elnorio.weishangqushuiyin.batchwatermark;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorio.weishangqushuiyin.R;
import com.elnorio.weishangqushuiyin.adapter.IconListAdapter;
import com.elnorio.weishangqushuiyin.bean.CommonBaseBean;
import com.elnorio.weishangqushuiyin.bean.IconBean;
import com.elnorio.weishangqushuiyin.databinding.HomeBindingBase;
import com.elnorio.weishangqushuiyin.helper.GlideImageLoader;
import com.elnorio.weishangqushuiyin.helper.SpUtils;
import com.elnorio.weishangqushuiyin.adapter.IconGridAdapter;
import com.elnorio.weishangqushuiyin.ui.activity.AmountInWordsActivity;
import com.elnorio.weishangqushuiyin.ui.activity.BatchWatermarkingActivity;
import com.elnorio.weishangqushuiyin.ui.activity.BeautifyPictureActivity;
import com.elnorio.weishangqushuiyin.ui.activity.BookkeepingActivity;
import com.elnorio.weishangqushuiyin.ui.activity.EditWebActivity;
import com.elnorio.weishangqushuiyin.ui.activity.LetterConversionActivity;
import com.elnorio.weishangqushuiyin.ui.activity.LongPictureQuickSpellingActivity;
import com.elnorio.weishangqushuiyin.ui.activity.NewPuzzleActivity;
import com.elnorio.weishangqushuiyin.ui.activity.NineUcropActivity;
import com.elnorio.weishangqushuiyin.ui.activity.PictureTailorActivity;
import com.elnorio.weishangqushuiyin.ui.activity.VipActivity;
import com.elnorio.weishangqushuiyin.ui.activity.WritingBoardActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yalantis.ucrop.UCrop;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.File;
import java.util.ArrayList;

/**
 * 工具Fragment
 */
public class ToolFragment extends Fragment {

    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    /**
     * Set in onCreateView; every method after it reads views through this binding.
     */
    HomeBindingBase binding;
    /**
     * Both lists are cleared at the start of initViews so a repeated call rebuilds them without
     * duplicates.
     */
    private ArrayList<IconBean> wechatIcons = new ArrayList<>();
    private ArrayList<IconBean> toolIcons = new ArrayList<>();
    private Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setClickListeners();
    }

    private void initViews() {
        wechatIcons.clear();
        toolIcons.clear();
        wechatIcons.add(new IconBean(R.drawable.wx_danliao, "微信单聊"));
        wechatIcons.add(new IconBean(R.drawable.wx_qunliao, "微信群聊"));
        wechatIcons.add(new IconBean(R.drawable.wx_pengyouquan, "微信朋友圈"));
        wechatIcons.add(new IconBean(R.drawable.wx_hongbao, "微信红包"));
        wechatIcons.add(new IconBean(R.drawable.wx_zhuanzhang, "微信转账"));
        wechatIcons.add(new IconBean(R.drawable.wx_lingqian, "微信零钱"));
        wechatIcons.add(new IconBean(R.drawable.wx_zhifu, "支付成功"));

        toolIcons.add(new IconBean(R.drawable.ic_shuxieban, "书写板"));
        toolIcons.add(new IconBean(R.drawable.ic_jizhangben, "记账本"));
        toolIcons.add(new IconBean(R.drawable.ic_jinedaxie, "金额大写"));
        toolIcons.add(new IconBean(R.drawable.ic_zimuzhuanhuan, "字母转换"));

        //上半部分网格item
        IconGridAdapter wechatAdapter = new IconGridAdapter(wechatIcons);
        // Seven items in four columns lay out as two rows, four then three.
        binding.adGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.adGrid.setAdapter(wechatAdapter);

        //下半部分网格item
        BaseQuickAdapter<IconBean, BaseViewHolder> toolAdapter = new IconListAdapter(toolIcons);
        binding.menuGrid.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.menuGrid.setAdapter(toolAdapter);
        //点击事件
        toolAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions follow the toolIcons order 0 to 3, one activity per item.
                switch (position) {
                    case 0: //书写板
                        startActivity(new Intent(getContext(), WritingBoardActivity.class));
                        break;
                    case 1://记账本
                        startActivity(new Intent(getContext(), BookkeepingActivity.class));
                        break;
                    case 2://金额大写
                        startActivity(new Intent(getContext(), AmountInWordsActivity.class));
                        break;
                    case 3://字母转换
                        startActivity(new Intent(getContext(), LetterConversionActivity.class));
                        break;
                }
            }
        });

        //轮播图
        String listStrJson = SpUtils.getDefault().getString("BANNER_LIST");
        ArrayList<CommonBaseBean.BannerInfoResultsBean> bannerList = gson.fromJson(listStrJson, new TypeToken<ArrayList<CommonBaseBean.BannerInfoResultsBean>>() {
        }.getType());

        // Each banner image is loaded with 30 px rounded corners, and a tap on any banner opens
        // the VIP screen regardless of which item it is.
        BannerImageAdapter<CommonBaseBean.BannerInfoResultsBean> imageAdapter = new BannerImageAdapter<CommonBaseBean.BannerInfoResultsBean>(bannerList) {
            @Override
            public void onBindView(BannerImageHolder holder, CommonBaseBean.BannerInfoResultsBean data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data.getImgUrl())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
                //功能项点击事件
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            startActivity(new Intent(getContext(), VipActivity.class));
                    }
                });
            }
        };
        // addBannerLifecycleObserver ties the banner to this fragment's lifecycle, and the circle
        // indicator marks the current page.
        binding.bannerView.setAdapter(imageAdapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(getContext()));
    }

    //各个功能项点击事件
    private void setClickListeners() {
        //批量水印
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multi-select picker capped at nine photos; the result comes back to
                // onActivityResult as code 101 for batch watermarking.
                AlbumBuilder builder = EasyPhotos.createAlbum(ToolFragment.this, false,
                        false, GlideImageLoader.getInstance());
                builder.setCount(9);
                builder.start(101);
            }
        });
        //图片美化
        binding.headerInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picker without setCount, returning as code 102 for picture beautifying.
                EasyPhotos.createAlbum(ToolFragment.this, false,
                        false, GlideImageLoader.getInstance()).start(102);
            }
        });
        //图片裁剪
        binding.timeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picker without setCount, returning as code 103 for picture cropping.
                EasyPhotos.createAlbum(ToolFragment.this, false,
                        false, GlideImageLoader.getInstance()).start(103);
            }
        });
        //长图快拼
        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nine-photo picker returning as code 104 for long-picture stitching.
                AlbumBuilder builder = EasyPhotos.createAlbum(ToolFragment.this, false,
                        false, GlideImageLoader.getInstance());
                builder.setCount(9);
                builder.start(104);
            }
        });
        //九格切图
        binding.menuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picker returning as code 105; only the first photo is later cropped for the
                // nine-grid flow.
                EasyPhotos.createAlbum(ToolFragment.this, false,
                        false, GlideImageLoader.getInstance()).start(105);
            }
        });
        //制作图片
        binding.advanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picture-making screen directly, with no picker.
                startActivity(new Intent(getContext(), EditWebActivity.class));
            }
        });
        //VIP入口
        binding.menuImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
        //拼图
        binding.footerSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlbumBuilder builder = EasyPhotos.createAlbum(ToolFragment.this, false,
                        false, GlideImageLoader.getInstance());
                builder.setCount(9);
                builder.setPuzzleMenu(false);
                // The picker is given this file-provider authority; other pickers in this file are
                // started without one.
                builder.setFileProviderAuthority("com.elnorio.weishangqushuiyin.fileprovider");
                // Callback-based start, so this flow never passes through onActivityResult; cancel
                // shows a short toast.
                builder.start(new SelectCallback() {
                    @Override
                    public void onCancel() {
                        Toast.makeText(getContext(), "Cancel", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        Log.e("asd", "onResult: ");
                        // Passes the picked photos straight to the puzzle screen with a
                        // DCIM/Camera path under external storage, the string AlbumBuilder and
                        // request code 106.
                        NewPuzzleActivity.start2(getActivity(), photos, Environment.getExternalStorageDirectory() + "/DCIM/Camera",
                                "AlbumBuilder", 106, false, GlideImageLoader.getInstance());
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker, is ignored.
        if (Activity.RESULT_OK == resultCode) {
            if (101 == requestCode) {
                // Codes 101 to 104 share one pattern: read the picked list, continue only when it
                // is non-null and non-empty, and pass it on under the same extra key.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    //单图或多图批量水印
                    Intent intent = new Intent(getContext(), BatchWatermarkingActivity.class);
                    intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", resultPhotos);
                    startActivity(intent);
                }
            } else if (102 == requestCode) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    //图片美化
                    Intent intent = new Intent(getContext(), BeautifyPictureActivity.class);
                    intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", resultPhotos);
                    startActivity(intent);
                }
            } else if (103 == requestCode) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    //图片裁剪
                    Intent intent = new Intent(getContext(), PictureTailorActivity.class);
                    intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", resultPhotos);
                    startActivity(intent);
                }
            } else if (104 == requestCode) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    //长图快拼
                    Intent intent = new Intent(getContext(), LongPictureQuickSpellingActivity.class);
                    intent.putParcelableArrayListExtra("keyOfEasyPhotosResult", resultPhotos);
                    startActivity(intent);
                }
            } else if (105 == requestCode) {
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                if (resultPhotos != null && resultPhotos.size() > 0) {
                    //九格切图
                    File file = new File(getContext().getCacheDir(), "/wsjt_" + System.currentTimeMillis() + ".jpg");
                    Uri destinationUri = Uri.fromFile(file);
                    // Only the first picked photo is cropped, fixed to a square by the 1:1 aspect
                    // ratio.
                    UCrop uCrop = UCrop.of(resultPhotos.get(0).uri, destinationUri);
                    uCrop.withAspectRatio(1, 1);
                    // Starting UCrop with this fragment and code 666 routes the crop result back
                    // into this method.
                    uCrop.start(getContext(), this, 666);
                }

            } else if (666 == requestCode) {
                //九格切图裁剪
                Uri resultUri = UCrop.getOutput(data);
                Intent intent = new Intent(getContext(), NineUcropActivity.class);
                intent.putExtra("UCROP_URI", resultUri);
                startActivity(intent);
            }
        }
    }

}
