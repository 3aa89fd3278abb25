/*
 * Wraps an image slideshow so it can be used as a B4A view. Slides are collected by name into two
 * maps, one of image URLs and one of local file paths, and nothing is shown until Start builds
 * slide views from both maps. Initialize must run first, because it creates the underlying
 * SliderLayout from the stored context. The transition and Delay are applied only in Start, so
 * later changes need another Start. Pause and Resume stop and restart automatic cycling.
 */
package TelveLix.SliderLibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.io.File;
import java.util.HashMap;

@BA.ShortName("Slider")
@BA.Version(1.00f)
@BA.ActivityObject
public class Slider extends ViewWrapper<SliderLayout> {
    /**
     * Context saved by Initialize and used to build the layout and every slide view.
     */
    Context mCont;
    /**
     * Maps a slide name, which also becomes its caption, to an image URL, so adding the same name
     * again replaces the earlier URL.
     */
    HashMap<String, String> url_maps = new HashMap<String, String>();
	/**
	 * Maps a slide name to a local image path, with the same replace-on-duplicate rule; it is
	 * separate from the URL map, so one name can appear in both.
	 */
	HashMap<String, String> file_maps = new HashMap<String, String>();
    /**
     * Handed to the layout as its duration in Start; changing it afterwards has no effect until
     * Start runs again.
     */
    public int Delay=4000;
    /**
     * Java copies these values into the code that uses them, so each constant must keep its number.
     */
    public static final int SLIDER_TRANSITION_Default=0;
    public static final int SLIDER_TRANSITION_Accordion=1;
    public static final int SLIDER_TRANSITION_Background2Foreground=2;
    public static final int SLIDER_TRANSITION_CubeIn=3;
    public static final int SLIDER_TRANSITION_DepthPage=4;
    public static final int SLIDER_TRANSITION_Fade=5;
    public static final int SLIDER_TRANSITION_FlipHorizontal=6;
    public static final int SLIDER_TRANSITION_FlipPage=7;
    public static final int SLIDER_TRANSITION_Foreground2Background=8;
    public static final int SLIDER_TRANSITION_RotateDown=9;
    public static final int SLIDER_TRANSITION_RotateUp=10;
    public static final int SLIDER_TRANSITION_Stack=11;
    public static final int SLIDER_TRANSITION_Tablet=12;
    public static final int SLIDER_TRANSITION_ZoomIn=13;
    public static final int SLIDER_TRANSITION_ZoomOutSlide=14;
    public static final int SLIDER_TRANSITION_ZoomOut=15;
    
    /**
     * Read only in Start.
     */
    private Transformer currenttransition = Transformer.Default;
    
    /**
     * Values outside 0 to 15 leave the current transition unchanged. If this is never called,
     * Start uses the default transition.
     */
    public void SetTransition(int SLIDER_TRANSITION){
    	
    switch (SLIDER_TRANSITION) {
	
	case SLIDER_TRANSITION_Default:
		currenttransition= Transformer.Default;
		break;
	case SLIDER_TRANSITION_Accordion:
		currenttransition= Transformer.Accordion;
		break;
	case SLIDER_TRANSITION_Background2Foreground:
		currenttransition= Transformer.Background2Foreground;
		break;
	case SLIDER_TRANSITION_CubeIn:
		currenttransition= Transformer.CubeIn;
		break;
	case SLIDER_TRANSITION_DepthPage:
		currenttransition= Transformer.DepthPage;
		break;
	case SLIDER_TRANSITION_Fade:
		currenttransition= Transformer.Fade;
		break;
	case SLIDER_TRANSITION_FlipHorizontal:
		currenttransition= Transformer.FlipHorizontal;
		break;
	case SLIDER_TRANSITION_FlipPage:
		currenttransition= Transformer.FlipPage;
		break;
	case SLIDER_TRANSITION_Foreground2Background:
		currenttransition= Transformer.Foreground2Background;
		break;
	case SLIDER_TRANSITION_RotateDown:
		currenttransition= Transformer.RotateDown;
		break;
	case SLIDER_TRANSITION_RotateUp:
		currenttransition= Transformer.RotateUp;
		break;
	case SLIDER_TRANSITION_Stack:
		currenttransition= Transformer.Stack;
		break;
	case SLIDER_TRANSITION_Tablet:
		currenttransition= Transformer.Tablet;
		break;
	case SLIDER_TRANSITION_ZoomIn:
		currenttransition= Transformer.ZoomIn;
		break;
	case SLIDER_TRANSITION_ZoomOutSlide:
		currenttransition= Transformer.ZoomOutSlide;
		break;
	case SLIDER_TRANSITION_ZoomOut:
		currenttransition= Transformer.ZoomOut;
		break;
		}
    }
    public static void LIBRARY_DOC()
		{
		}
    @Override
	public void Initialize(BA pBA, String EventName) {
        // Context and BA are stored before the base call because innerInitialize, reached from it,
        // builds the SliderLayout with mCont.
        mCont = pBA.context;
        ba = pBA;
        super.Initialize(pBA, EventName);
    }
    @BA.Hide
	@Override
	public void innerInitialize(BA pBA, String pEventName, boolean pKeepOldObject) {
		// When the old object is kept, nothing is rebuilt. Otherwise the URL map is emptied and a
		// fresh layout is set, and the flag is then forced to true so the base call keeps this
		// layout.
		if (!pKeepOldObject) {
			// Create a new slider object
			url_maps = new HashMap<String, String>();
			SliderLayout sliderLayout = new SliderLayout(mCont);
			setObject(sliderLayout);
			pKeepOldObject = true;
		}
		super.innerInitialize(pBA, pEventName, pKeepOldObject);
	}
    
    /**
     * The image appears only after the next Start.
     */
    public void AddSlide(String Name, String URL){
    	url_maps.put(Name, URL);
    }
    /**
     * The path is wrapped in a File during Start; like AddSlide, the image appears only after the
     * next Start.
     */
    public void AddImageFile(String Name, String FileName){
    	file_maps.put(Name, FileName);
    }
    
    @Override
    public void SetLayout(int Top, int Left, int Width, int Height) {
    	// The first argument is forwarded as the top and the second as the left.
    	super.SetLayout(Left, Top, Width, Height);
    }

    public void Start() {
    	
    	// Clearing first lets Start be called again, for example after adding slides or changing
    	// the transition, without duplicating slides.
    	getObject().removeAllSliders();
    	
    	// HashMap iteration order is unspecified, so slides need not follow the order in which
    	// they were added.
    	for(String name : url_maps.keySet()){
    		TextSliderView textSliderView = new TextSliderView(mCont);
    		// configure the slide
    		textSliderView
    		.description(name)
    		.image(url_maps.get(name))
    		.setScaleType(BaseSliderView.ScaleType.Fit)
    		.bundle(new Bundle());
    		
    		//add your extra information
    		textSliderView.getBundle()
    		.putString("extra", name);
    		
    		// Before being added, each slide's bundle stores its name under "extra".
    		getObject().addSlider(textSliderView);
    	}
    	
    	// File slides are added only after all URL slides.
    	for(String name : file_maps.keySet()){
    		TextSliderView textSliderView = new TextSliderView(mCont);
    		String pathToSDcard = file_maps.get(name);
    			File fl = new File(pathToSDcard);
    			
    			// configure the slide
    			textSliderView
    	        .description(name)
    	        .image(fl)
    	        .setScaleType(BaseSliderView.ScaleType.Fit)
    	        .bundle(new Bundle());
    	        //add your extra information
    	        textSliderView.getBundle()
    	                .putString("extra", name);
    		
    		getObject().addSlider(textSliderView);
    	}
    	
    	
    	// Applied after the slides are added, using currenttransition and Delay as they stand at
    	// this call.
    	getObject().setPresetTransformer(currenttransition);
    	getObject().setPresetIndicator(SliderLayout.PresetIndicators.Left_Bottom);
    	getObject().setCustomAnimation(new DescriptionAnimation());
    	getObject().setDuration(Delay);
    	
    }
    /**
     * Stops automatic cycling; the slides stay in place.
     */
    public void Pause(){
    	getObject().stopAutoCycle();
    }
    public void Resume(){
    	getObject().startAutoCycle();
    }
    /**
     * Layout that raises "<event>_heightchanged" with the new and previous height whenever a
     * measure pass reports a different height.
     */
    static class ExtendedBALayout extends BALayout {

        private final String eventName;
        private final BA ba;
        /**
         * -1 means not yet measured, so the first pass only records the height and raises no
         * event.
         */
        private int lastHeight = -1;

        public ExtendedBALayout(Context context, String EventName, BA ba) {
            super(context);
            eventName = EventName.toLowerCase(BA.cul);
            this.ba = ba;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: passes measuring 100 and then 150 raise the event with 150 and 100, while a
            // repeated 150 raises nothing.
            if (height != lastHeight && lastHeight != -1)
                ba.raiseEvent(null, eventName + "_heightchanged", height, lastHeight);
            lastHeight = height;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
    
}
