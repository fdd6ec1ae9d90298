/*
 * Shows caller-supplied HTML in a JavaScript-enabled WebView inside a dialog that neither the back
 * key nor an outside touch can dismiss. setContent needs initView to have bound the views first;
 * it loads the HTML and keeps it for later reloads. Agree and disagree only invoke the callbacks
 * given to the two setters, and the back button steps back through the WebView history.
 */
package com.brivarex.doctor.service.mvp.ui.dialog

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar

import com.brivarex.doctor.service.R
import com.brivarex.doctor.service.widget.dialog.BaseDialog

import timber.log.Timber

class PrivacyDialog(context: Context) : BaseDialog(context, R.style.hkwbasedialog),
    View.OnClickListener {

    private lateinit var mWebPrivacy: WebView
    private lateinit var mBtnDisagree: TextView
    private lateinit var mBtnAgree: TextView
    private lateinit var mClpb: ContentLoadingProgressBar
    private lateinit var mBackBtn: ImageView

    //webPageFinish counter
    private var stackDepth = 0

    /**
     * Kept so the back button can reload the HTML when history leads back to the initial data
     * page.
     */
    private var mContent: String? = null

    private var mOnAgreeClickListener: (() -> Unit)? = null
    private var mOnDisagreeClickListener: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_privacy

    override fun initView() {
        mWebPrivacy = findViewById(R.id.web_privacy)
        mBtnDisagree = findViewById(R.id.btn_cancel)
        mBtnAgree = findViewById(R.id.btn_confirm)
        mClpb = findViewById(R.id.clpb)
        mBackBtn = findViewById(com.brivarex.doctor.service.yibao.R.id.tv_back)

        mBtnDisagree.text = "拒绝并退出"
        mBtnAgree.text = "同意"

        mBtnAgree.setOnClickListener(this)
        mBtnDisagree.setOnClickListener(this)
        mBackBtn.setOnClickListener(this)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setHorzMargin(30)

        //enable JavaScript support
        mWebPrivacy.settings.javaScriptEnabled = true
    }

    override fun initData() {
    }

    /**
     * Each call replaces the WebViewClient, whose onPageFinished hides the progress bar shown here
     * once a page finishes.
     */
    fun setContent(content: String?) {
        mClpb.show()
        //load the HTML content
        mContent = content
        mWebPrivacy.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null)

        mWebPrivacy.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                mClpb.hide()
                mWebPrivacy.setVisibility(View.VISIBLE)
                super.onPageFinished(view, url)
                Timber.d("depth: %d", ++stackDepth)
            }
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is matched against the stored views; a null or any other view does
        // nothing.
        when (v) {
            mBtnAgree -> {
                mOnAgreeClickListener?.invoke()
            }
            mBtnDisagree -> {
                mOnDisagreeClickListener?.invoke()
            }
            mBackBtn -> {
                // Without history the back button does nothing, and a missing previous URL also
                // ends the click.
                if (mWebPrivacy.canGoBack()) {
                    val lastUrl = getLastUrl()
                    Timber.d("lastUrl: %s", lastUrl)
                    lastUrl ?: return
                    // going back to the initial data page would show it empty, so reload the content instead
                    if (lastUrl == "data:text/html;charset=utf-8;base64,") {
                        mWebPrivacy.loadDataWithBaseURL(null, mContent, "text/html", "utf-8", null)
                    } else {
                        mWebPrivacy.goBack()
                    }
                }
            }
        }
    }

    fun setOnAgreeClickListener(l: () -> Unit) {
        mOnAgreeClickListener = l
    }

    fun setOnDisagreeClickListener(l: () -> Unit) {
        mOnDisagreeClickListener = l
    }

    /**
     * Returns the URL of the entry just before the current one, the page goBack would show: with
     * the HTML at index 0 and a followed link at 1, it reads entry 0. The caller checks canGoBack
     * first.
     */
    private fun getLastUrl(): String? {
        val webViewHistoryList = mWebPrivacy.copyBackForwardList()
        if (webViewHistoryList != null && webViewHistoryList.getSize() > 0) {
            val historyItem =
                webViewHistoryList.getItemAtIndex(webViewHistoryList.getCurrentIndex() - 1)
            historyItem?.let {
                return it.getUrl()
            }
        }
        return null
    }


}
