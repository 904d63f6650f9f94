package com.privetor.sn.fpslienquan.ui.lq;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.privetor.sn.fpslienquan.R;
import com.privetor.sn.fpslienquan.cipherproguard.CipherCore;
import com.privetor.sn.fpslienquan.ui.result.ResultActivity;

import io.reactivex.internal.operators.completable.CompletableCreate;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import unnamed.AndroidSchedulers;
import unnamed.ApiService;
import unnamed.LienQuan60FpsBinding;
import unnamed.LienQuanPresenter;
import unnamed.LienQuanView;
import unnamed.ApiResponseCallback;
import unnamed.Strings;
import unnamed.CompletionObserver;
import unnamed.KvStore;
import unnamed.BaseActivity;
import unnamed.Intrinsics;
import unnamed.LienQuanPresenterImpl;
import unnamed.AppSchedulers;
import unnamed.wf0;
import unnamed.Charsets;
import unnamed.RequestHandle;
import unnamed.xf0;
import unnamed.Retrofit;
import unnamed.CallbackRouter;
import unnamed.ApiClient;

/**
 * Screen that shows device details, starts an API request and a background task, and opens the
 * result screen once two results have been recorded through the advance methods.
 */
public class LienQuan60FpsActivity extends BaseActivity<LienQuan60FpsBinding> implements LienQuanView {


    /**
     * Incremented by each advance method; finishIfReady acts only once it reaches 2.
     */
    public int clickCount = 0;


    public LienQuanPresenter presenter;
    /**
     * Each advance call overwrites both fields, so the result screen shows the values from the
     * call that brings the count to 2.
     */
    public String resultTitle;
    public String resultContent;

    @Override
    public int getLayoutId() {
        return R.layout.a2;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        binding.toolbar.setTitle(R.string.jo);

        binding.tvDeviceModel.setText(getString(R.string.r3, Build.MODEL));
        binding.tvAndroidVersion.setText(getString(R.string.r2, Strings.concat(new StringBuilder(), Build.VERSION.SDK_INT, "")));

        LienQuanPresenterImpl presenterImpl = new LienQuanPresenterImpl(this);
        presenter = presenterImpl;
        // Decrypts the base URL of the API client with a key derived from the stored pass phrase
        String key = new String(Base64.decode(CipherCore.getValue("httpsKey"), Base64.DEFAULT), Charsets.Ooooooo);
        SecretKeySpec key2;
        try {
            String key1 = new String(Base64.decode(CipherCore.getValue("typeKey"), Base64.DEFAULT), Charsets.Ooooooo);
            // The digest algorithm name is read from stored values, and the digest of the pass
            // phrase becomes the raw key bytes for key2.
            MessageDigest messageDigest = MessageDigest.getInstance(key1);
            String phrase = CipherCore.getValue("basePass");
            byte[] phraseBytes = phrase.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(phraseBytes, 0, phraseBytes.length);
            byte[] aesKeyData = messageDigest.digest();
            String baseKey = new String(Base64.decode(CipherCore.getValue("httpsKey"), Base64.DEFAULT), Charsets.Ooooooo);
            key2 = new SecretKeySpec(aesKeyData, baseKey);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            // key2 stays null if the digest algorithm is unavailable.
            key2 = null;
        }
        // Stays empty if any decryption step throws, and that empty value then reaches baseUrl.
        String dec = "";
        try {
            final Cipher cipher = Cipher.getInstance(key);
            cipher.init(Cipher.DECRYPT_MODE, key2);
            byte[] decValue = cipher.doFinal(Base64.decode("u9RUL6AWvA5+Xxd4H1KN4D1ujbEOBQIr2JUmSqA7kF95Vt4fl+Ncn+l2wkP8zN/U44EK40JUO5roFCZBaDJG4Q==", Base64.DEFAULT));
            dec = new String(decValue, Charsets.Ooooooo);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
        // The Retrofit instance is shared through ApiClient and built only on first use, so later
        // screens reuse the URL decrypted here.
        if (ApiClient.retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(dec);
            wf0 serializer = new wf0();
            xf0 converterFactory = new xf0(serializer);
            builder.oOooooo.add(converterFactory);
            ApiClient.retrofit = builder.build();
        }

        ApiService apiService = ApiClient.retrofit.create(ApiService.class);
        // ApiResponseCallback delivers the response to presenterImpl.
        apiService.request()
                .enqueue(new ApiResponseCallback(presenterImpl, this));
        LienQuanPresenterImpl startedPresenter = (LienQuanPresenterImpl) presenter;
        CallbackRouter router = new CallbackRouter(startedPresenter, 15);
        // The CallbackRouter work runs on the background scheduler, and its completion is observed
        // on the main thread.
        new CompletableCreate(router)
                .oOoOooo(AppSchedulers.background)
                .OOooooo(AndroidSchedulers.mainThread())
                .oOOoooo(new CompletionObserver(startedPresenter));

        // KvStore is created on first access and then shared as a single instance.
        if (KvStore.instance == null) {
            KvStore.instance = new KvStore(null);
        }
        KvStore kvStore = KvStore.instance;
        Intrinsics.checkNotNull(kvStore);
        kvStore.isVipSubscribed();
    }


    public void advanceWithPrimary() {
        // A result that arrives after the views are released is dropped without counting.
        if (binding == null) {
            return;
        }
        resultTitle = getString(R.string.ab);
        resultContent = getString(R.string.jr);
        clickCount += 1;
        finishIfReady();
    }


    public void advanceWithSecondary() {
        resultTitle = getString(R.string.aa);
        resultContent = getString(R.string.jq);
        clickCount += 1;

        finishIfReady();
    }

    public void advanceWithTertiary() {
        resultTitle = getString(R.string.ab);
        resultContent = getString(R.string.js);
        clickCount += 1;
        finishIfReady();
    }

    /**
     * Passes the latest title and content to ResultActivity. It then finishes this screen so Back
     * does not return here.
     */
    public final void launchResultScreen() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("title_result", resultTitle);
        intent.putExtra("content_result", resultContent);
        startActivity(intent);
        finish();
    }

    public final void finishIfReady() {
        // The result screen opens once two results have arrived
        if (clickCount < 2) {
            return;
        }

        if (KvStore.instance == null) {
            KvStore.instance = new KvStore(null);
        }
        KvStore kvStore = KvStore.instance;
        Intrinsics.checkNotNull(kvStore);
        final boolean isVipSubscribed = kvStore.isVipSubscribed();

        if (isVipSubscribed) {
            launchResultScreen();
        } else {
            launchResultScreen();
        }
    }

    @Override
    public void onBackPressed() {
        OOOOooo.Ooooooo();
    }

    @Override
    public void onDestroy() {
        // Marks the presenter destroyed and cancels any pending request, so callbacks that arrive
        // after this screen closes can see the flag.
        if (presenter != null) {
            LienQuanPresenterImpl presenterImpl = (LienQuanPresenterImpl) presenter;
            presenterImpl.destroyed = true;
            RequestHandle handle = presenterImpl.handle;
            if (handle != null) {
                handle.cancel();
            }
        }
        super.onDestroy();
    }

}
