/*
 * Provides one Room database to Hilt's app-wide singleton scope, along with the two DAOs taken
 * from it, so every injection shares the same instance.
 */
package com.brinotix.stickermaker.di

import android.content.Context
import androidx.room.Room
import com.brinotix.stickermaker.data.database.StickerMakerDatabase
import com.brinotix.stickermaker.data.database.dao.FavoriteStickerPackDao
import com.brinotix.stickermaker.data.database.dao.MetaDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RoomModule {

    @Provides
    @Singleton
    fun provideStickerMakerDatabase(@ApplicationContext appContext: Context): StickerMakerDatabase {
        return Room
            .databaseBuilder(appContext, StickerMakerDatabase::class.java, "sticker_maker.db")
            .build()
    }

    @Provides
    @Singleton
    fun provideFavoriteStickerPackDao(database: StickerMakerDatabase): FavoriteStickerPackDao = database.favoriteStickerPackDao()

    @Provides
    @Singleton
    fun provideMetaDao(database: StickerMakerDatabase): MetaDao = database.metaDao()
}
