package VelneLor.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.speech.tts.TextToSpeech.OnUtteranceCompletedListener;

/**
 * The engine starts in onCreate, onInit and each completed utterance pass it to speak, and speak
 * shuts the engine and the service down with endSpeak once it has nothing more to say.
 */
public abstract class SpeakService extends Service 
{

	TextToSpeech m_tts;
	
	OnInitListener m_listenerOnInit = new OnInitListener() 
	{
		@Override
		public void onInit(int status) 
		{
			// Set before speak so the first utterance's completion is seen. A negative result ends
			// the service.
			int result = m_tts.setOnUtteranceCompletedListener(m_listenerOnCompleted); 		
			if (result < 0)
				endSpeak();
			else
				speak(m_tts);
		}
	};

	OnUtteranceCompletedListener m_listenerOnCompleted = new OnUtteranceCompletedListener()
	{
		@Override
		public void onUtteranceCompleted(String utteranceId) {
			speak(m_tts);
		}
	};

	protected void endSpeak()
	{
		// Guard so repeated calls shut the engine down only once.
		if (m_tts != null)
		{
			m_tts.shutdown();
			m_tts = null;
		}
		stopSelf();
	}

	protected abstract void speak(TextToSpeech tts);

	@Override
	public void onCreate() 
	{
		// onInit arrives asynchronously, after onCreate returns.
		m_tts = new TextToSpeech(this, m_listenerOnInit);
		if (m_tts == null)
			stopSelf();	    
		super.onCreate();
	}
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}
	
}
