/*
 * Turns a CricRadioApi home-news request into a cold Flow of Resource states: Loading, then
 * Success with the HomeNews or an Error message. Each collection of a returned flow starts a new
 * request, and any exception other than HttpException or IOException reaches the collector.
 */
package com.calsarel.cricradio.domin.use_cases

import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.home_news.HomeNews
import com.calsarel.cricradio.domin.repository.CricRadioApi
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException

class GetStoriesUseCase
@Inject
constructor(private val cricRadioApi: CricRadioApi) {

    operator fun invoke(limit: Int = 0): Flow<Resource<HomeNews>> = flow {

        try {
            // Loading carries no data and is sent before the request, so collectors can show
            // progress first.
            emit(Resource.Loading(null))
            val news = cricRadioApi.getHomeNews(limit = limit)
            emit(Resource.Success(news))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

    // Same as above, but also passes a tag to filter the news
    operator fun invoke(limit: Int = 0, tag: String): Flow<Resource<HomeNews>> = flow {

        try {
            emit(Resource.Loading(null))
            // Because tag has no default, a call passing only limit resolves to the untagged
            // overload above.
            val news = cricRadioApi.getHomeNews(limit = limit, tag = tag)
            emit(Resource.Success(news))
        } catch (e: HttpException) {
            emit(Resource.Error("Unexpected error!"))
        } catch (e: IOException) {
            emit(Resource.Error("Can't reach server, check internet connection!"))
        }
    }

}
