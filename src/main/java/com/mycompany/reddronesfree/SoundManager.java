/*
 * Loads the game's sound effects into one SoundPool and plays them by integer key. getInstance
 * builds a single shared instance from the first Context it receives and returns that same
 * instance on later calls. clear releases the pool and drops the instance, so the next getInstance
 * builds a fresh one. playSound looks up the pool's sound ID by key and sets the volume either
 * from the music stream or from a divider.
 */
package com.mycompany.reddronesfree;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseArray;

// A class for any activity to use to play sound from

public class SoundManager
{
    private static SoundManager mSoundManager;
   
    /**
     * This flag is static, so it outlives clear and also applies to any new instance.
     */
    public static boolean isSoundTurnedOff = false;
    
    private SoundPool mSoundPool;
    /**
     * Maps the SOUNDPOOLSND_ keys to the sound IDs that SoundPool.load returns.
     */
    private SparseArray< Integer > mSoundPoolMap;
    private AudioManager  mAudioManager;
    /**
     * Caps how many streams the pool plays at the same time.
     */
    public static final int maxSounds = 4;

    /**
     * These are the keys for playSound; EXPLOSION2 and FIRE2 load the same files as EXPLOSION and
     * FIRE but get separate sound IDs.
     */
    public static int 
    SOUNDPOOLSND_FIRE = 0,
    SOUNDPOOLSND_EXTRA_LIFE = 1, 
    SOUNDPOOLSND_EXPLOSION = 2, 
    SOUNDPOOLSND_EXPLOSION2 = 3, 
    SOUNDPOOLSND_GAME_OVER = 4,
    SOUNDPOOLSND_ENEMY = 5,
    SOUNDPOOLSND_FIRE2 = 6,
    SOUNDPOOLSND_COUNTDOWN = 7 ,
    SOUNDPOOLSND_THRUST = 8;

    /**
     * This acts as a marker divider: passing it to playSound selects the stream volume instead of
     * 1/divider.
     */
    public static int CurrentVolume = 1;

    public SoundManager(Context mContext) { 

        //AudioManager audio settings for adjusting the volume
        mAudioManager = ((AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE));
        
        //Loading SoundPool
        mSoundPool = new SoundPool(maxSounds, AudioManager.STREAM_MUSIC, 0);
        mSoundPoolMap = new SparseArray< Integer >();

        // load returns an ID at once while decoding goes on in the background, so a sound
        // requested right after construction may not play yet.
        mSoundPoolMap.put( SOUNDPOOLSND_FIRE,
                           mSoundPool.load( mContext, R.raw.fire, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_EXTRA_LIFE,
                mSoundPool.load( mContext, R.raw.extra_life, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_EXPLOSION,
                mSoundPool.load( mContext, R.raw.explosion, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_EXPLOSION2,
                mSoundPool.load( mContext, R.raw.explosion, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_GAME_OVER,
                mSoundPool.load( mContext, R.raw.game_over, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_ENEMY,
                mSoundPool.load( mContext, R.raw.enemy, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_FIRE2,
                mSoundPool.load( mContext, R.raw.fire, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_COUNTDOWN,
                mSoundPool.load( mContext, R.raw.count_down, 1 ) );

        mSoundPoolMap.put( SOUNDPOOLSND_THRUST,
                mSoundPool.load( mContext, R.raw.thrust, 1 ) );
       }

 
/**
  * Plays a Sound
  * @param index - index of the sound to be played
  * @param Divide_Volume_By - divider for the volume; CurrentVolume uses the stream volume
  */
    public void playSound( int index, int Divide_Volume_By )
    {
        if ( !SoundManager.isSoundTurnedOff )
        {
            // Passing CurrentVolume (1) uses the current music stream volume, as a share of its
            // maximum. Any other divider plays both channels at 1/divider.
            if ( Divide_Volume_By == CurrentVolume )
            {
                int streamMaxVolume = mAudioManager.getStreamMaxVolume( AudioManager.STREAM_MUSIC );
                // For example, stream volume 9 out of a maximum of 15 plays at 0.6 on both
                // channels.
                float CurrentLeftVolume = (float) mAudioManager.getStreamVolume( AudioManager.STREAM_MUSIC ) / streamMaxVolume,
                      CurrentRightVolume = CurrentLeftVolume;

                // The sound plays at priority 1, with no loop and at normal rate.
                mSoundPool.play( mSoundPoolMap.get(index),
                        CurrentLeftVolume, CurrentRightVolume, 1, 0, 1f );
            }
            else
            {
                // A divider of 2 gives 0.5 per channel, and the float division keeps the result
                // from truncating to 0.
                float CurrentLeftVolume = 1f / Divide_Volume_By,
                      CurrentRightVolume = 1f / Divide_Volume_By;

                mSoundPool.play( mSoundPoolMap.get(index),
                        CurrentLeftVolume, CurrentRightVolume, 1, 0, 1f );
            }
        }
    }

    public static SoundManager getInstance(Context context)
    {
        // Once the instance exists, later calls ignore their context argument.
        if(mSoundManager == null)
            mSoundManager = new SoundManager(context);
        
        return mSoundManager;
    }
    
    public static void clear()
    {
        if(mSoundManager != null)
        {
            // release frees the sounds loaded into the pool.
            mSoundManager.mSoundPool.release();
            mSoundManager.mSoundPool = null;
            mSoundManager.mAudioManager = null;
            mSoundManager.mSoundPoolMap = null;
        }
        
        mSoundManager = null;
    }
    
}
