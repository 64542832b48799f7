/*
 * Hosts the slot game's single cocos2d surface and wires ads and in-app billing around it.
 * onCreate reads the stored ad-removal flag, starts AppLovin and the Google billing helper, sets
 * up a fullscreen 960x640 director and launches the main menu scene. A purchase goes from
 * actuallyBuyProduct through the purchase listener into the consume listener, which credits it
 * through the static update method. At startup a successful inventory query records remove-ads or
 * consumes a leftover coin purchase. Lifecycle callbacks forward to the director, sound,
 * Chartboost and Amazon helpers, and onDestroy disposes the billing helper, which the listeners
 * and entry points check for null.
 */
package com.evsara.vegasslotfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.social.Amazon.AmazonAd;
import com.social.Amazon.AmazonIAP;
import com.social.ChartboostX.ChartboostXBridge;
import com.evsara.vegasslotfree.Layers.CoinsView;
import com.evsara.vegasslotfree.Layers.MainMenuLayer;
import com.evsara.vegasslotfree.common.Global;
import com.evsara.vegasslotfree.common.Macros;
import com.evsara.vegasslotfree.common.SharedPref;
import com.evsara.vegasslotfree.common.SoundManager;
import com.evsara.vegasslotfree.util.IabHelper;
import com.evsara.vegasslotfree.util.IabResult;
import com.evsara.vegasslotfree.util.Inventory;
import com.evsara.vegasslotfree.util.Purchase;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class VegasSlotsActivity extends Activity 
{
	private static String TAG = "Vegas Slots Activity";
	/**
	 * The one GL view the director draws into; it becomes the whole content view in onCreate.
	 */
	private CCGLSurfaceView mGLSurfaceView;
	/**
	 * Chooses the store path: true picks the Google Chartboost credentials and keeps the IAP
	 * handler from forwarding to Amazon, while false picks the Amazon credentials and forwarding.
	 */
	public static boolean isGooglePlayVersion = true;
	/**
	 * Static handle to the running activity, assigned in onCreate and never cleared by this class.
	 */
	public static Activity s_activity = null;
	/**
	 * Created in initSocial, so it is null until onCreate has reached that call.
	 */
	public VegaSlotHandlerIAP handlerIAP = null;
	public CoinsView buyCoinLayer = null;
	/**
	 * Read once from preferences in onCreate and not reread in this class, so a value that billing
	 * stores later takes effect only at the next onCreate.
	 */
	public boolean isAdsRemoved = false;	
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{	
	    super.onCreate(savedInstanceState);	    
	    
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		isAdsRemoved = prefs.getBoolean("isAdRemoved", false);
		
		//-- Init AppLovin and show an interstitial.
		AppLovinSdk.initializeSdk(this);
		// Skips the launch interstitial when the stored flag says ads were removed.
		if(!isAdsRemoved)
			AppLovinInterstitialAd.show(VegasSlotsActivity.this);
		
		context = this;
		s_activity = this;
		String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
		mHelper = new IabHelper(this, base64EncodedPublicKey);
		// Setup is asynchronous: the listener runs later, and only on success does it query the
		// inventory so that owned purchases can be recorded or consumed.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
	    	public void onIabSetupFinished(IabResult result) {
	    	if (!result.isSuccess()) {
        			// Oh noes, there was a problem.
     		Log.d(TAG, "Problem setting up In-app Billing: " + result);
    			}
    		else {
    		Log.d(TAG, "Hooray, IAB is fully set up! " + result);
				// Asks for details on all seven Google SKUs along with owned purchases; the result
				// lands in mGotInventoryListener.
				List<String> additionalSkuList = new ArrayList<String>();
					additionalSkuList.add(G_SKU_REMOVEADS);					
					additionalSkuList.add(G_SKU_COIN1000);
					additionalSkuList.add(G_SKU_COIN3200);
					additionalSkuList.add(G_SKU_COIN8000);
					additionalSkuList.add(G_SKU_COIN20000);
					additionalSkuList.add(G_SKU_COIN80000);
					additionalSkuList.add(G_SKU_COIN200000);				
				try{					
                    	mHelper.queryInventoryAsync(true, additionalSkuList, mGotInventoryListener);                                    
                }catch(IllegalStateException e) 
                {
					// The exception is only logged and no retry is scheduled.
					Log.d(TAG,"illeagal state exception on query inventory");
                }
    			}

    		}
		});
		
		mHelper.enableDebugLogging(true);
		
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
		     WindowManager.LayoutParams.FLAG_FULLSCREEN);         		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,  
			     WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mGLSurfaceView = new CCGLSurfaceView(this);
		
		CCDirector director = CCDirector.sharedDirector();		
		// The director is attached to the view before the view becomes the content and before any
		// scene runs.
		director.attachInView(mGLSurfaceView);
		director.setDeviceOrientation(1);
		setContentView(mGLSurfaceView);
		
		// Read and logged before setScreenSize, so it shows the size prior to the fixed 960x640
		// setting.
		CGSize size = CCDirector.sharedDirector().winSize();
		
		Log.i("size =", String.format("width = %f, height = %f", size.width, size.height));
		
		// Sets a fixed 960 by 640 screen size on the director before the layout scale is
		// initialised below.
		director.setScreenSize(960, 640);		
		
		// 1/60 gives about 16.7 ms per frame, a 60 fps target.
		CCDirector.sharedDirector().setAnimationInterval(1.0f/60);
		CCDirector.sharedDirector().setDisplayFPS(false);
		
		//--init layout
		Macros.INIT_SIZE_SCALE();	
		
		//--load data
		
		SharedPref.initialize();	
		SoundManager.sharedSoundManager().initialize();
		
		// Runs after the director setup and creates handlerIAP before the first scene is built.
		initSocial();

		// The main menu becomes the first scene; runWithScene is used because no scene is running
		// yet.
		CCScene scene = CCScene.node();
		MainMenuLayer layer = new MainMenuLayer();
		scene.addChild(layer);
		CCDirector.sharedDirector().runWithScene(scene);		
	}
	
    public static void requestFacebookLogin()
	{
	}
    
    /**
     * Billing helper created in onCreate and nulled in onDestroy; callers check it for null before
     * use.
     */
    IabHelper mHelper;
	/**
	 * Same object as this; the listeners use it for preferences and the error dialog.
	 */
	Context context;
	/**
	 * Latest inventory from the startup query.
	 */
	private Inventory inventoryActivity;	
	
    /**
     * Chartboost credential pairs; initSocial picks the Google or Amazon pair by
     * isGooglePlayVersion.
     */
    String CB_GOOGLE_APPID = "YOUR_CHARTBOOST_GOOGLE_APP_ID";                //-- Set APP ID    
    String CB_GOOGLE_APPSIG = "YOUR_CHARTBOOST_GOOGLE_APP_SIGNATURE"; //-- Set App Signature

    String CB_AMAZON_APPID = "YOUR_CHARTBOOST_AMAZON_APP_ID";                //-- Set APP ID    
    String CB_AMAZON_APPSIG = "YOUR_CHARTBOOST_AMAZON_APP_SIGNATURE"; //-- Set App Signature
    
    String appKey = "YOUR_APP_KEY";
	
	 //billing//
	public static final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
	/**
	 * Google product IDs; the inventory query, both listeners and update all compare against
	 * these.
	 */
	public static final String G_SKU_COIN1000 = "com.zallavel.spartaslots.coint1k";
	public static final String G_SKU_COIN3200 = "com.zallavel.spartaslots.coin3k2";
	public static final String G_SKU_COIN8000 = "com.zallavel.spartaslots.coin8000";
	public static final String G_SKU_COIN20000 = "com.zallavel.spartaslots.coin20k";
	public static final String G_SKU_COIN80000 = "com.zallavel.spartaslots.coin80k";
	public static final String G_SKU_COIN200000 = "com.zallavel.spartaslots.coin200k";
	public static final String G_SKU_REMOVEADS = "com.zallavel.spartaslots.removeads";
	
	/**
	 * Amazon-side product IDs, each the same string as its G_ counterpart.
	 */
	public static final String A_SKU_COIN1000 = "com.zallavel.spartaslots.coint1k";
	public static final String A_SKU_COIN3200 = "com.zallavel.spartaslots.coin3k2";
	public static final String A_SKU_COIN8000 = "com.zallavel.spartaslots.coin8000";
	public static final String A_SKU_COIN20000 = "com.zallavel.spartaslots.coin20k";
	public static final String A_SKU_COIN80000 = "com.zallavel.spartaslots.coin80k";
	public static final String A_SKU_COIN200000 = "com.zallavel.spartaslots.coin200k";
	
    public void moreGames()
    {
    	// Shows the more-apps page that initSocial asked Chartboost to cache.
    	ChartboostXBridge.showMoreApps();
    }
    
    public void initSocial()
    {
       	// The bridge is initialised before any ID, signature or cache call.
       	ChartboostXBridge.initChartboostXBridge(this);
       	if(isGooglePlayVersion)
       	{
	    	ChartboostXBridge.setAppId(CB_GOOGLE_APPID);
	    	ChartboostXBridge.setAppSignature(CB_GOOGLE_APPSIG);
       	}
       	else 
    	{
	    	ChartboostXBridge.setAppId(CB_AMAZON_APPID);
	    	ChartboostXBridge.setAppSignature(CB_AMAZON_APPSIG);
    	}
    	// Install runs after the credentials are set; the caching calls then preload more-apps and
    	// an interstitial.
    	ChartboostXBridge.install();
    	ChartboostXBridge.cacheMoreApps();
    	ChartboostXBridge.cacheInterstitial();
    	    	
		// Gives AmazonIAP this activity, then builds the handler that routes coin purchases to it.
		AmazonIAP.s_activity = this;
		handlerIAP = new VegaSlotHandlerIAP();    		
    }
    
    /**
     * Messages carry the coin pack as the int extra BUYCOIN_KIND; on the Amazon build it goes to
     * AmazonIAP, on the Google build only the base handling runs. Constructed without a looper, it
     * binds to the thread that builds it, the UI thread in onCreate.
     */
    public static class VegaSlotHandlerIAP extends Handler
	{
    	@Override
        public void handleMessage(Message msg)
    	{    		
    		if(!VegasSlotsActivity.isGooglePlayVersion)    		
    			AmazonIAP.buyFeatureCoin(msg.getData().getInt("BUYCOIN_KIND"));
    		
   		 	super.handleMessage(msg);
    	}
    }
    
    
    @Override
	public void onStart()
	{
		super.onStart();
		ChartboostXBridge.onStart();          //-- Send Start Data
		// Registers the Amazon purchase observer each time the activity becomes visible.
		AmazonIAP.registerObserver();
	}	
    
	@Override
	public void onResume()
	{
		super.onResume();
		// Sound and the director resume together, mirroring onPause.
		SoundEngine.sharedEngine().resumeSound();
		CCDirector.sharedDirector().onResume();
		// Amazon IAP is initiated and the Chartboost bridge rebound to this activity on every
		// resume.
		AmazonIAP.initiate();
    	ChartboostXBridge.initChartboostXBridge(this); 
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		// Music pauses and the director stops drawing while the activity is in the background.
		SoundManager.sharedSoundManager().pauseMusic();
		CCDirector.sharedDirector().onPause();
	}
	
	@Override
	public void onStop()
	{
		super.onStop();
    	ChartboostXBridge.onStop(); //--Send Stop Data
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		SoundManager.sharedSoundManager().stopMusic();
		// Ends the shared director, then Chartboost and Amazon ads, before disposing the billing
		// helper.
		CCDirector.sharedDirector().end();
    	ChartboostXBridge.onDestroy();   //-- Send Destroy Data
   	 	AmazonAd.destroy(); //Destroy Ad.	 	
   	 	
   	 	if(mHelper != null)
   	 		mHelper.dispose();
   	 		
   	 	// With the helper nulled, late consume callbacks, actuallyBuyProduct and onActivityResult
   	 	// return without touching it.
   	 	mHelper = null;   	 	
	}
	
	// Actual purchasing.
	public void actuallyBuyProduct(String SKU) {
		// Starts the Google purchase flow for SKU with request code 10001, which onActivityResult
		// hands back to the helper. With no helper nothing happens; an IllegalStateException shows
		// a retry toast instead.
		Log.d(TAG, "actuallyBuyProduct and SKU"+ SKU);
		if (mHelper != null) {
			try{				
				mHelper.launchPurchaseFlow(this, SKU, 10001,
				mPurchaseFinishedListener, "");
			}catch(IllegalStateException e)
			{
				Toast.makeText(VegasSlotsActivity.this, "Please retry in a few seconds.", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// After onDestroy the helper is null and results are dropped.
		if (mHelper == null) {
			return;
		}
		// The helper returns true when it handled the result, such as request 10001; anything else
		// gets the default handling.
		if (!mHelper.handleActivityResult(requestCode,resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
 
 	@Override
	public void onBackPressed() {  
		// Chartboost gets first chance at back; only when it returns false does the activity do
		// the default back action.
		if(ChartboostXBridge.onBackPressed() == false)
	    	super.onBackPressed();
	} 

	/**
	 * Runs after the startup query; a failed query does nothing. Otherwise remove-ads, if owned,
	 * is stored in preferences, or else the first owned coin pack in the order 1000, 3200, 8000,
	 * 20000, 80000, 200000 is consumed. Being an else-if chain, it handles one SKU per query.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() 
	{
		public void onQueryInventoryFinished(IabResult result,Inventory inventory) 
		{	
			if (result.isFailure()) {
				// handle error
				return;
			}
			inventoryActivity = inventory;
			if(inventory.hasPurchase(G_SKU_REMOVEADS)){
				// hasPurchase was just true, so this always stores true under isAdRemoved.
				boolean isAdRemoved = inventory.hasPurchase(G_SKU_REMOVEADS);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
				SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("isAdRemoved", isAdRemoved) ;
					editor.commit();
				}else if(inventory.hasPurchase(G_SKU_COIN1000)){
					mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN1000), mConsumeFinishedListener);
				} else if(inventory.hasPurchase(G_SKU_COIN3200)){
					mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN3200), mConsumeFinishedListener);
				} else if(inventory.hasPurchase(G_SKU_COIN8000)){
			            mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN8000), mConsumeFinishedListener);
				} else if(inventory.hasPurchase(G_SKU_COIN20000)){
					mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN20000), mConsumeFinishedListener);				
				} else if(inventory.hasPurchase(G_SKU_COIN80000)){
					mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN80000), mConsumeFinishedListener);
				} else if(inventory.hasPurchase(G_SKU_COIN200000)){
					mHelper.consumeAsync(inventory.getPurchase(G_SKU_COIN200000), mConsumeFinishedListener);
				}
			}
	}; 
	
	/**
	 * On failure the user sees a toast and nothing is consumed. On success every SKU, remove-ads
	 * included, is consumed, and crediting happens in mConsumeFinishedListener. Any exception is
	 * shown as a stack trace in an alert built on the activity context.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			
			try{
				Log.d(TAG, "Purchase finished: " + result + ", purchase: "+purchase);				
				if (result.isFailure()) {
					Log.d(TAG, "Error purchasing: " + result);
					Toast.makeText(getApplicationContext(),  "Error purchasing" + result, Toast.LENGTH_LONG).show();
					return;
				}
				else {
					
					//check purchase item
					if(purchase.getSku().equalsIgnoreCase(G_SKU_COIN1000))
					{
						
					}					
					mHelper.consumeAsync(purchase, mConsumeFinishedListener);				
				}
			}catch(Exception e)
			{
				AlertDialog alert = new AlertDialog.Builder(context).create();
				StringWriter errors = new StringWriter();
				e.printStackTrace(new PrintWriter(errors));
				alert.setMessage(errors.toString());
				alert.show();				
			}
		}
	};
		
	/**
	 * Credits only when consumption succeeded and the helper still exists. Each SKU maps to update
	 * plus a toast, with the remove-ads toast shown first. An SKU matching none is logged as
	 * successful without being credited. Matching here is case-sensitive, while update matches
	 * case-insensitively.
	 */
	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {			
			Log.d(TAG, "Consumption finished. Purchase: " + purchase + ", result: " + result);
		
			if (mHelper == null) return;
			if (result.isSuccess()) {        			
				 if(purchase.getSku().equals(G_SKU_COIN1000)){
					  update(context, purchase.getSku());
					  Toast.makeText(getApplicationContext(),  "1000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
			}
			else if(purchase.getSku().equals(G_SKU_COIN3200) ){
				    update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),  "3200 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
			}
			else if(purchase.getSku().equals(G_SKU_COIN8000)){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),  "8000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
			}
			else if(purchase.getSku().equals(G_SKU_COIN20000)){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),  "20000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
			}
			else if(purchase.getSku().equals(G_SKU_COIN80000)){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),  "80000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
			}
			else if(purchase.getSku().equals(G_SKU_COIN200000)){
					update(context, purchase.getSku());
					Toast.makeText(getApplicationContext(),  "200000 Coins Bought Successfully!", Toast.LENGTH_LONG).show();
			}
			else if(purchase.getSku().equals(G_SKU_REMOVEADS)){
					Toast.makeText(getApplicationContext(),  "Congratulations! Ads have been removed", Toast.LENGTH_LONG).show();
					update(context, G_SKU_REMOVEADS);
			}

			Log.d(TAG, "Consumption successful. Provisioning.");
		}
		else {
			Log.d(TAG, "Error while consuming: " + result);
		}
	       Log.d(TAG, "End consumption flow.");
		}
	};
	
	
	/**
	 * For a coin SKU it sets the matching Global flag and adds the pack size to coins in
	 * SharedPref; for remove-ads it commits isAdRemoved as true and adds zero. Example: with 500
	 * stored coins and G_SKU_COIN3200, nCoin is 3200 and 3700 is saved.
	 */
	public static void update(Context context, String SKU) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);		
		
	      // Stays 0 for remove-ads and unmatched SKUs, so coins is then rewritten unchanged.
	      int nCoin = 0;
	      
	     if ( G_SKU_COIN1000.equalsIgnoreCase(SKU))
	      {		
    		Global.isPurchasedCOIN_1000 = true;
    		nCoin = 1000;
    	    settings.edit().putBoolean(G_SKU_COIN1000, false);		
	      }
	     else if ( G_SKU_COIN3200.equalsIgnoreCase(SKU))
	     {	
	    	Global.isPurchasedCOIN_3200 = true;
	    	nCoin = 3200;
	    	settings.edit().putBoolean(G_SKU_COIN3200, false);
	     }
	     else if ( G_SKU_COIN8000.equalsIgnoreCase(SKU))
	      {	
	      	Global.isPurchasedCOIN_8000 = true;
	      	nCoin = 8000;
	      	settings.edit().putBoolean(G_SKU_COIN8000, false);
	      }
	     else if (G_SKU_COIN20000.equalsIgnoreCase(SKU))
	      {	
	       	Global.isPurchasedCOIN_20000 = true;
	       	nCoin  = 20000;
	       	settings.edit().putBoolean(G_SKU_COIN20000, false);
	      }
	     else if (G_SKU_COIN80000.equalsIgnoreCase(SKU))
	      {	
	    	Global.isPurchasedCOIN_80000 = true;
	    	nCoin =  80000;
	        settings.edit().putBoolean(G_SKU_COIN80000, false);
	      }
	     else if (G_SKU_COIN200000.equalsIgnoreCase(SKU))
	      {	
	    	Global.isPurchasedCOIN_200000 = true;
	    	nCoin =  200000;
	        settings.edit().putBoolean(G_SKU_COIN200000, false);
	      }
	     else if (G_SKU_REMOVEADS.equalsIgnoreCase(SKU))
	      {	
	      	 SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
	      	 SharedPreferences.Editor editor = prefs.edit();
	      	 editor.putBoolean("isAdRemoved", true) ;
	      	 editor.commit();
	      }	     
	      
	      // Defaults to 0, so on a fresh install a first purchase stores just the pack size.
	      int currentCoin = SharedPref.getIntValue("coins", 0);
		   
		     currentCoin = currentCoin + nCoin;			    
		     
		    //save data		     
		     SharedPref.putValue("coins", currentCoin);
 }
  
}
