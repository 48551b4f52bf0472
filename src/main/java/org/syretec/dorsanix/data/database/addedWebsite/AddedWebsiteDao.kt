package org.syretec.dorsanix.data.database.addedWebsite

import kotlinx.coroutines.flow.Flow

/** Room DAO of `added_websites_table` (rows of [AddWebsiteModel], keyed by website). */
interface AddedWebsiteDao {
    /** Every row, newest first. Blocking: call it off the main thread. */
    fun getAll(): List<AddWebsiteModel>

    /** Every row, newest first, again after each change to the table. */
    fun getAllFlow(): Flow<List<AddWebsiteModel>>

    suspend fun getCount(): Int

    /** Inserts or replaces the row of the same website. */
    suspend fun insert(model: AddWebsiteModel)

    suspend fun insertAll(models: List<AddWebsiteModel>)

    suspend fun deleteByWebsiteName(website: String)
}
