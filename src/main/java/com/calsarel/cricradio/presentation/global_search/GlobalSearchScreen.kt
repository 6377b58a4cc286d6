package com.calsarel.cricradio.presentation.global_search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.commandiron.wheel_picker_compose.WheelDatePicker
import com.calsarel.cricradio.R
import com.calsarel.cricradio.logMeta
import com.calsarel.cricradio.data.di.dto.search_dto.SearchType
import com.calsarel.cricradio.data.di.dto.search_dto.TeamData
import com.calsarel.cricradio.data.di.dto.search_dto.VenueData
import com.calsarel.cricradio.domin.model.IconData
import com.calsarel.cricradio.domin.model.PagerHeader
import com.calsarel.cricradio.presentation.common.custom_notifications.CustomNotificationsDialog
import com.calsarel.cricradio.presentation.common.ui.theme.manropeFontFamily
import com.calsarel.cricradio.presentation.common.ui.theme.onPrimaryDark
import com.calsarel.cricradio.presentation.common.ui.theme.overlayDividerColor
import com.calsarel.cricradio.presentation.common.ui.theme.primary400
import com.calsarel.cricradio.presentation.common.ui.theme.primary500
import com.calsarel.cricradio.presentation.common.ui.theme.size
import com.calsarel.cricradio.presentation.common.ui.theme.spacing
import com.calsarel.cricradio.presentation.home_screen.components.home_match_card.MatchLiveDateVenueIcon
import com.calsarel.cricradio.presentation.home_screen.components.home_sss_pager.ScrollablePagerHeadersBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.Locale

@Composable
fun GlobalSearchScreen(navController: NavController,viewModel: GlobalSearchViewModel = hiltViewModel()) {
    val searchQuery by viewModel.searchQuery.collectAsStateWithLifecycle()
    val searchType by viewModel.searchType.collectAsStateWithLifecycle()
    val searchResponse by viewModel.globalSearchResponse.collectAsStateWithLifecycle()
    val isLoading = searchResponse.isLoading
    val scope = rememberCoroutineScope()

    // Search once the query has at least three characters
    LaunchedEffect(searchQuery, searchType) {
        // Launching in scope instead of the effect's own coroutine means a search that has already
        // started keeps running when the query or type changes. Only leaving the composition
        // cancels it.
        if (searchQuery.length >= 3) {
            scope.launch {
                searchWithViewModel(viewModel)
            }
        }
    }

    val context= LocalContext.current
    LaunchedEffect(Unit) {
        // Runs each time this screen enters composition, not on recomposition.
        logMeta("fb_mobile_complete_registration",context=context)
    }

    // A null list in the response is treated as no results, so each result section always receives
    // a list.
    val matches=searchResponse.matchData?: emptyList()
    val venues=searchResponse.venueData?: emptyList()
    val series=searchResponse.seriesData?: emptyList()
    val teams=searchResponse.teamData?: emptyList()
    val players=searchResponse.playerData?: emptyList()


    val keyboardController = LocalSoftwareKeyboardController.current
    val configuration = LocalConfiguration.current
    // The screen height in dp is handed to the player results.
    val screenHeight = configuration.screenHeightDp.dp

    val pagerHeaders = listOf(
        PagerHeader(label = R.string.search_header_match),
        PagerHeader(label = R.string.search_header_player),
        PagerHeader(label = R.string.search_header_series),
        PagerHeader(label = R.string.search_header_team),
        PagerHeader(label = R.string.search_header_venue)
    )

    val someState = rememberLazyListState()
    // The page count follows pagerHeaders, which is five here.
    val pagerState = rememberPagerState(pageCount = { pagerHeaders.size })
    val currentPage = pagerState.currentPage

    // Sync SearchType with Pager
    LaunchedEffect(currentPage) {
        // Page indices follow the order of pagerHeaders: match, player, series, team, venue.
        // Reordering the headers requires changing this mapping too, or the wrong search type is
        // requested.
        when (currentPage) {
            0 -> viewModel.updateSearchType(SearchType.MATCH)
            1 -> viewModel.updateSearchType(SearchType.PLAYER)
            2 -> viewModel.updateSearchType(SearchType.SERIES)
            3 -> viewModel.updateSearchType(SearchType.TEAM)
            4 -> viewModel.updateSearchType(SearchType.VENUE)
        }
    }

    // The key is a boolean, so this only reruns when canScrollForward flips. If a loaded page
    // still fits on screen, it stays false and no further page is requested until it changes
    // again.
    LaunchedEffect(someState.canScrollForward) {
        if (someState.canScrollForward.not() && !searchResponse.endReached && !searchResponse.isLoading) {
            viewModel.loadNextItems()

        }

    }
    val pickedDate = remember {
        mutableStateOf<LocalDate?>(null)
    }
    val showSeachByDate = remember {
        mutableStateOf(false)
    }
    val showHints = remember {
        mutableStateOf(true)
    }

    LaunchedEffect(Unit) {
        scope.launch {
            // Hints stay visible for three seconds after the screen first appears.
            delay(3000)
            showHints.value = false
        }
    }


    LaunchedEffect(showSeachByDate.value,pickedDate.value) {
        // Nothing is applied while the picker is open. The effect reruns once it is dismissed and
        // uses whatever date was picked.
        if(showSeachByDate.value) return@LaunchedEffect
        pickedDate.value?.let {
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale is. The query is
            // built as day-month-year with two-digit day and month, so 5 March 2024 becomes
            // "05-03-2024".
            val month= String.format(Locale.ENGLISH, "%02d", it.monthValue)
            val day= String.format(Locale.ENGLISH, "%02d", it.dayOfMonth)
            val year=it.year

            // If either key changes during this wait, the effect restarts and the pending query
            // update is dropped.
            delay(750)

            viewModel.updateSearchQuery("$day-$month-$year")
        }
    }

    // The trailing icon shows search while the query is blank and a clear icon once any non-blank
    // text exists.
    val searchIconToUse=when{
        searchQuery.isBlank()->painterResource(R.drawable.search_icon)
        else->painterResource(R.drawable.clear_query)
    }
    val clickInteractionSource = remember { MutableInteractionSource() }

    Column(modifier = Modifier
        .padding(MaterialTheme.spacing.medium)
        .fillMaxSize()
        .background(color = MaterialTheme.colorScheme.background)
    ) {

        OutlinedTextField(value = searchQuery, onValueChange = {
            viewModel.updateSearchQuery(it)
        },modifier=Modifier
            .fillMaxWidth()
            .padding(bottom = MaterialTheme.spacing.small)
            .animatedBorder(loading = isLoading),
            placeholder = {
                Text("Search")
            },
            trailingIcon = {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painter = painterResource(R.drawable.date_range_picker),
                    contentDescription = "search by date.",
                    modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSizeOdd)
                        .clickable(
                            interactionSource = clickInteractionSource,
                            indication = null
                        ) { showSeachByDate.value = true })
                Spacer(Modifier.width(MaterialTheme.spacing.small))

                IconButton(
                    onClick = {
                        onClearSearch(viewModel, searchQuery)
                    }, modifier = Modifier
                        .size(MaterialTheme.size.defaultIconSize)

                ) {
                    ClearIcon(searchIconToUse)

                }
                Spacer(Modifier.width(MaterialTheme.spacing.medSmall))
            }
        },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = {
                keyboardController?.hide()
            }),
            colors = OutlinedTextFieldDefaults.colors(
                unfocusedTextColor = MaterialTheme.colorScheme.onSurface,
                unfocusedContainerColor = Color.Transparent,
                focusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .1f),
                unfocusedBorderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .1f),
                unfocusedTrailingIconColor = MaterialTheme.colorScheme.onSurface,
                unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurface.copy(alpha = .5f),
            ),
            shape = RoundedCornerShape(MaterialTheme.size.small)
        )

        AnimatedVisibility(showHints.value) {
        }

        ScrollablePagerHeadersBar(pagerHeaders, pagerState.currentPage, pagerState)
        LazyColumn(modifier = Modifier
            .padding(top = MaterialTheme.spacing.extraSmall)
            .fillMaxWidth(), state = someState){
            item {
                MatchItem(pagerState, matches, navController)
            }
            item {
                VenueItem(pagerState, venues)
            }
            item {
                SeriesItem(pagerState, series,navController)
            }
            item {
                TeamItem(pagerState, teams)
            }
            item {
                PlayerItem(pagerState, screenHeight, players,navController)
            }

        }

        HorizontalPager(state = pagerState) { }
    }
        // This sits outside the Column, and the picker opens in its own Dialog window, so it does
        // not take part in the column layout.
        AnimatedVisibility(showSeachByDate.value) {

            SearchDatePicker(
                selectedDate = pickedDate.value,
                onDateSelected = {
                    pickedDate.value = it

                }, onDismiss = {
                    showSeachByDate.value = false
                }
            )
        }

}


@Composable
fun SearchDatePicker(
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
    onDismiss: () -> Unit
) {
    // Falls back to today when no date has been picked yet. The three fields below are remembered
    // without keys, so a later selectedDate does not reset them while the picker stays composed.
    val initialDate = selectedDate ?: LocalDate.now()
    var selectedDay by remember { mutableIntStateOf(initialDate.dayOfMonth) }
    var selectedMonth by remember { mutableIntStateOf(initialDate.monthValue) }
    var selectedYear by remember { mutableIntStateOf(initialDate.year) }


    Dialog(onDismissRequest = onDismiss) {
        Column(
            Modifier
                .background(
                    MaterialTheme.colorScheme.primaryContainer,
                    RoundedCornerShape(MaterialTheme.size.small)
                )
                .width(IntrinsicSize.Min)
                .padding(MaterialTheme.spacing.medSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Search by Date")
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            // startDate is rebuilt from the snapped fields on every recomposition, so the wheel
            // keeps the last snapped position. Dates before 1 January 1850 cannot be chosen.
            WheelDatePicker(startDate = LocalDate.of(selectedYear,selectedMonth,selectedDay), minDate = LocalDate.of(1850,1,1), onSnappedDate = {
                selectedDay=it.dayOfMonth
                selectedYear=it.year
                selectedMonth=it.monthValue
            })
            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top) {
                Button(onClick = { onDismiss() }, modifier = Modifier.padding(start = MaterialTheme.spacing.small)) {
                    Text("Cancel")
                }
                // The day, month and year are always written together from one snapped LocalDate,
                // so this rebuild always forms a valid date. onDateSelected runs before onDismiss,
                // so the picked date is set by the time the picker closes.
                Button(onClick = { onDateSelected(LocalDate.of(selectedYear, selectedMonth, selectedDay))
                    onDismiss()
                }, modifier = Modifier.padding(start = MaterialTheme.spacing.small)) {
                    Text("Select")
                }
            }
        }
    }
}


@Composable
fun GlobalSearchVenueDataComposable(venueResult: VenueData, onClick: () -> Unit) {

    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = MaterialTheme.spacing.medSmall)
        .clickable(onClick = onClick), shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.cardColors(containerColor = onPrimaryDark),
        border = BorderStroke(1.dp, overlayDividerColor)
    )
    {
         Column(
             modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ){
            // The same painter serves as both placeholder and error image, so a failed or missing
            // image looks the same as one still loading.
            val painter = painterResource(R.drawable.ic_launcher_background)

            Row(modifier = Modifier.padding(MaterialTheme.spacing.small), verticalAlignment = Alignment.CenterVertically) {
                // The 1f and 2f weights split the row one third for the image and two thirds for
                // the title.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ){
                    AsyncImage(
                        model = venueResult.image,
                        contentDescription = venueResult.title,
                        modifier = Modifier
                            .size(MaterialTheme.size.largeImage)
                            .clip(CircleShape),
                        placeholder = painter,
                        error = painter,
                        contentScale = ContentScale.Fit
                    )

                }
                Row(modifier =Modifier
                    .weight(2f)
                    .basicMarquee(iterations = Int.MAX_VALUE)
                    ,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                )
                {
                    Text(
                        text = venueResult.title?:"--",
                        modifier = Modifier.fillMaxWidth(),
                        style =  TextStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = MaterialTheme.typography.bodySmall.fontSize,
                            fontWeight = FontWeight.W600,
                            fontFamily = manropeFontFamily
                        )
                    )
                }
            }
        }
    }
}

@Composable
fun GlobalSearchTeamDataComposable(teamData: TeamData, onClick: () -> Unit) {

    val notificationIconData= IconData(R.drawable.notification_bell_icon, R.string.set_notification)
    // Each team card holds its own dialog flag, so opening notifications for one team leaves the
    // others closed.
    val openNotificationsDialog= remember {
        mutableStateOf(false)
    }

    AnimatedVisibility(openNotificationsDialog.value) {
        CustomNotificationsDialog(firstTeam = teamData.name, onDismiss = {
            openNotificationsDialog.value = false
        })
    }

    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = MaterialTheme.spacing.medSmall)
        .clickable(onClick = onClick), shape = RoundedCornerShape(MaterialTheme.size.small),
        colors = CardDefaults.cardColors(containerColor = onPrimaryDark),
        border = BorderStroke(1.dp, overlayDividerColor)
    )
    {
        // The Box lets the bell icon overlay the card's end edge on top of the text column instead
        // of taking space in the row.
        Box(modifier = Modifier.fillMaxWidth()) {
             Column(
                 modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                val painter = painterResource(R.drawable.ic_launcher_background)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(MaterialTheme.spacing.small),

                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        modifier = Modifier
                            .padding(end = MaterialTheme.spacing.medium),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        AsyncImage(
                            model = teamData.logo,
                            contentDescription = teamData.name,
                            modifier = Modifier
                                .size(MaterialTheme.size.large2)
                                .clip(CircleShape),
                            placeholder = painter,
                            error = painter,
                            contentScale = ContentScale.Fit
                        )

                    }
                    Column(
                        modifier = Modifier
                            .basicMarquee(iterations = Int.MAX_VALUE)
                        ,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = teamData.name ?: "--",
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = MaterialTheme.spacing.extraSmall),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = MaterialTheme.typography.bodySmall.fontSize,
                                fontWeight = FontWeight.W600,
                                fontFamily = manropeFontFamily
                            )
                        )
                        Text(
                            text = "Category - "+teamData.category,
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurface.copy(.5f),
                                fontSize = MaterialTheme.typography.labelSmall.fontSize,
                                fontWeight = FontWeight.W500,
                                fontFamily = manropeFontFamily
                            )
                        )
                    }
                }


            }
            Box(modifier = Modifier
                .padding(end = MaterialTheme.spacing.medium)
                .align(Alignment.CenterEnd))
            {
                MatchLiveDateVenueIcon(notificationIconData){
                    openNotificationsDialog.value = true

                }
            }
        }
    }
}


/**
 * An animated border that runs around the component with a rotating gradient while [loading] is true.
 *
 * When [loading] is true, an infinitely repeating animation rotates a sweep gradient behind the content,
 * creating a flowing border effect. When [loading] is false the modifier is returned unchanged.
 *
 * @param colors The list of colors used for the gradient animation. Defaults to primary400, primary500 and the theme background.
 * @param backgroundColor The background color of the component inside the border. Defaults to the theme background.
 * @param shape The shape of the border and component. Defaults to a rounded corner shape with the theme's small size.
 * @param borderWidth The width of the border. Defaults to 1.dp.
 * @param durationMillis The duration of one rotation in milliseconds. Defaults to 1000ms (1 second).
 * @param easing The easing function for the animation. Defaults to LinearEasing.
 * @param loading Whether the animated border is applied.
 */
@Composable
fun Modifier.animatedBorder(
    colors: List<Color> = listOf(primary400,primary500 ,MaterialTheme.colorScheme.background),
    backgroundColor: Color = MaterialTheme.colorScheme.background,
    shape: RoundedCornerShape = RoundedCornerShape(MaterialTheme.size.small),
    borderWidth: Dp = 1.dp,
    durationMillis: Int = 1000,
    easing: Easing = LinearEasing,
    loading:Boolean
): Modifier {
    val brush = Brush.sweepGradient(colors)

    // The infinite transition is created on every composition, even when loading is false, because
    // composable calls must run unconditionally and in the same order each time. Only the returned
    // modifier depends on loading.
    val animatedAngle by rememberInfiniteTransition(label = "animatedBorder").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, easing = easing),
            repeatMode = RepeatMode.Restart
        ),
        label = "angleAnimation"
    )

    // Order matters here. The clip bounds everything to the shape, and padding(borderWidth) insets
    // what follows. The gradient drawn below therefore spills into the borderWidth ring around the
    // inset area, while the background drawn with the content covers the inside.
    return if(loading)clip(shape)
        .padding(borderWidth) // This creates the border space
        .drawWithContent {
            // Draw the rotating gradient in the background
            with(drawContext) {
                val currentSize = size
                // animatedAngle is read inside the draw lambda, so each animation frame only
                // redraws the border and does not recompose the text field.
                val angle = animatedAngle

                // save and restore bracket the rotation so drawContent below is painted unrotated.
                canvas.save()
                transform.rotate(angle, center)

                // The radius equals the full width, which is twice the half-width. The rotated
                // circle still covers the corners while the height stays under about 1.7 times the
                // width. For example, at 300 by 56 the half-diagonal is about 152, well inside
                // 300.
                drawCircle(
                    brush = brush,
                    radius = size.width,
                    blendMode = BlendMode.SrcIn
                )

                canvas.restore()
                // Puts the saved size back into the draw context before the content is drawn.
                size = currentSize
            }

            // Draw the actual content on top
            drawContent()
        }
        .background(
            color = backgroundColor, shape
        ) else this.then(Modifier)
}
