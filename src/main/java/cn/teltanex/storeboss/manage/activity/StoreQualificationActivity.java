/*
 * Lets a store manager review and resubmit qualification certificates. On creation it loads the
 * certificates for the storeId extra into certs, shown by a ListView with an add footer, and
 * CertItemListener handles each row's actions. Picked photos return through onActivityResult to
 * PhotoPicker, and uploadCert sends a file to the upload helper. A row with a cert id is deleted
 * on the server, a row without one only locally, and submitCerts sends only entries in state "3",
 * and only after validateCerts passes.
 */
package cn.teltanex.storeboss.manage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.teltanex.storeboss.R;
import cn.teltanex.storeboss.manage.adapter.CertAdapter;
import cn.teltanex.storeboss.manage.entity.PostCerts;
import cn.teltanex.storeboss.manage.entity.VerifyingCerts;
import cn.teltanex.storeboss.pubblico.activity.BaseActivity;
import cn.teltanex.storeboss.pubblico.common.ApiUrls;
import cn.teltanex.storeboss.pubblico.common.PhotoPicker;
import cn.teltanex.storeboss.pubblico.util.HttpHelper;
import cn.teltanex.storeboss.pubblico.util.LoadingDialog;
import cn.teltanex.storeboss.pubblico.util.NetworkUtils;
import cn.teltanex.storeboss.pubblico.util.ToastUtils;
import cn.teltanex.storeboss.pubblico.util.TrackingHelper;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StoreQualificationActivity extends BaseActivity {
	private String storeId = "";
	List<VerifyingCerts> certs;
	CertAdapter certAdapter;
	ListView certList;

	PhotoPicker photoPicker;
	View addFooter ;
	int pendingIndex;
	private Context context;
	private TextView helpText;
	private Button submitButton;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=this;
		setContentView(R.layout.activity_certqualify);

		Intent intent = this.getIntent();
		storeId = intent.getStringExtra("storeId");

		certs = new ArrayList<VerifyingCerts>();
		photoPicker = new PhotoPicker(this);

		this.initViews();
		this.loadCerts();

	}

	private void initViews(){
		showTitle("资质审核");
		showBackButton();

		// The help text uses the store_phone_tv view, underlined so it reads as a link; tapping it
		// places a call.
		helpText= (TextView) findViewById(R.id.store_phone_tv);
		helpText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		helpText.setOnClickListener(new CallPhoneClickListener(this));

		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new RefreshClickListener(this));

		certList = (ListView) findViewById(R.id.store_qualify_list);
		addFooter = LayoutInflater.from(context).inflate(
				R.layout.list_add_item, null);
		addFooter.setOnClickListener(new AddOtherCertClickListener(this));
		// The footer is added before setAdapter, as older ListView versions require.
		certList.addFooterView(addFooter);
		certAdapter = new CertAdapter(context, certs);
		certAdapter.setOperation(new CertItemListener(this));
		certList.setAdapter(certAdapter);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Unlike the store page, every result code is passed through here, and PhotoPicker decides
		// what to do with it.
		this.photoPicker.handleResult(requestCode, resultCode, data,
				new CertFileCallback(this)) ;
	}

	void uploadCert(File file) {
		HttpHelper.uploadFile(file, HttpHelper.dirIm,
				new CertUploadCallback(this));
	}

	/**
	 * A blank or whitespace-only certId means the entry exists only locally, so it is dropped from
	 * certs without a request; certId must be non-null because trim is called on it.
	 */
	void removeCert(int index, VerifyingCerts vc) {
		if (!TextUtils.isEmpty(vc.certId.trim())) {
			// has cert id
			this.deleteCert(index, vc.certId);
		} else {
			// no cert id
			certs.remove(index);
			certList.removeFooterView(addFooter);
			certList.addFooterView(addFooter);
			certAdapter.notifyDataSetChanged();
		}
	}

	private void deleteCert(int index, String certId) {
		// Only when a network is available does it show the loading dialog and send the delete
		// GET; DeleteCertCallback receives the index of the row to remove. Without a network, only
		// a toast is shown.
		if(NetworkUtils.isNetworkAvailable(context)){
            String url = ApiUrls.buildSignedUrl(ApiUrls.deleteRejectedCertUrl,
                    certId);
            LogUtils.w("================" +url);
            LoadingDialog.showDefault(context);
            this.sendGet(url, new DeleteCertCallback(this, index));
        }else {
        	ToastUtils.showShort("网络不好，请重试");	
        }    
	}

	final void loadCerts() {
		String url = ApiUrls.buildSignedUrl(ApiUrls.verifyingCertsUrl,
				storeId);
		LogUtils.w("================" +url);
		// The content view is shown before the request returns, so the list starts out empty.
		this.showContentView();
		this.sendGet(url, new LoadCertsCallback(this));  
	}

	final void submitCerts() {
		// Entries in state "3" are the changed ones. Each becomes a PostCerts(slot, img), and the
		// list is serialised with Gson into a URL parameter. For example, certs in states 1, 3 and
		// 3 send two entries.
		if(NetworkUtils.isNetworkAvailable(context)){
            List<PostCerts> newcerts = new ArrayList<PostCerts>();
            if (this.validateCerts()) {
                for (VerifyingCerts vc : certs) {
                    if ("3".equals(vc.state)) {
                        newcerts.add(new PostCerts(vc.slot, vc.img));
                    }
                }
                String url = ApiUrls.buildSignedUrl(ApiUrls.addVerifyingCertsUrl,
                        storeId, new com.google.gson.Gson().toJson(newcerts).toString());
                LogUtils.w("================" +url);
                LoadingDialog.showDefault(context);
                this.sendGet(url, new CertSubmitCallback(this));
            }     	
        }else {
        	ToastUtils.showShort("网络不好，请重试");	
        }

	}

	/**
	 * The first pass stops at the first cert with an empty image or in state "2", showing that
	 * reason. The second pass requires at least one cert in state "3". An empty certs list fails
	 * with the no-change message.
	 */
	private boolean validateCerts() {
		for (VerifyingCerts vc : certs) {
			if (TextUtils.isEmpty(vc.img)) {
				ToastUtils.showShort("请勿上传空白证书！");
				return false;
			} else if ("2".equals(vc.state)) {
				ToastUtils.showShort("请勿上传未审核通过的证书！");
				return false;
			}
		}
		for (VerifyingCerts vc : certs) {
			if ("3".equals(vc.state)) {
				return true;
			}
		}
		ToastUtils.showShort("您未修改或上传新的证书！");
		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		TrackingHelper.pauseTracking(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TrackingHelper.resumeTracking(this);
	}

}
