/*
 * Runs one quiz attempt for the screen. On creation it reads a quiz id from saved state, starts
 * the attempt, turns the returned questions into indexed question and option models, and saves the
 * attempt id back into saved state. The UI moves between questions through setCurrentQuestion and
 * loadNextQuestion, and records answers through setSelectedOption, which keeps at most one answer
 * per question id. Calling loadNextQuestion on the last question sends the collected answers, and
 * every result is exposed through StateFlows.
 */
package com.calsarel.cricradio.presentation.parts_screen

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calsarel.cricradio.common.Resource
import com.calsarel.cricradio.domin.model.quiz.AttemptQuestion
import com.calsarel.cricradio.domin.model.quiz.FinishQuizRequest
import com.calsarel.cricradio.domin.use_cases.FinishQuizAttemptUseCase
import com.calsarel.cricradio.domin.use_cases.StartQuizAttemptUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

@HiltViewModel
class QuizAttemptViewModel @Inject constructor(
    private val startQuizAttemptUseCase: StartQuizAttemptUseCase,
    private val finishQuizAttemptUseCase: FinishQuizAttemptUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Each Resource emission replaces the whole state, so a Loading value clears earlier questions
     * and errors.
     */
    private val _quizAttemptState = MutableStateFlow(QuizAttemptState())
    val quizAttemptState: StateFlow<QuizAttemptState> = _quizAttemptState.asStateFlow()

    private val _finishQuizState = MutableStateFlow(FinishQuizState())
    val finishQuizState: StateFlow<FinishQuizState> = _finishQuizState.asStateFlow()

    private val _currentQuestionIndex = MutableStateFlow(0)
    val currentQuestionIndex: StateFlow<Int> = _currentQuestionIndex.asStateFlow()

    /**
     * -1 means no option is selected, and setCurrentQuestion resets to it.
     */
    private val _currentSelectedOptionIndex = MutableStateFlow(-1)
    val selectedOptionIndex: StateFlow<Int> = _currentSelectedOptionIndex.asStateFlow()

    private val _progressList = MutableStateFlow<List<QuizProgressIndexedItem>>(emptyList())
    val progressList: StateFlow<List<QuizProgressIndexedItem>> = _progressList.asStateFlow()

    /**
     * Stays empty until the questions load or setCurrentQuestion is called.
     */
    private val currentQuestionId = MutableStateFlow("")

    private val selectedOptionId = MutableStateFlow<String?>(null)

    /**
     * This list is not observable, so the progress list only reflects a new answer the next time
     * updateProgressList runs, which happens after loading and on each loadNextQuestion.
     */
    private val attemptQuestions = mutableListOf<AttemptQuestion>()

    init {
        // If the key is absent, no attempt starts and every state keeps its default value.
        val quizId = savedStateHandle.get<String>("QUIZ_ID")
        quizId?.let {
            startQuizAttempt(it)
        }
    }

    private fun startQuizAttempt(quizId: String) {
        startQuizAttemptUseCase(quizId)
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        _quizAttemptState.update { _ ->
                            QuizAttemptState(isLoading = true)
                        }
                    }

                    is Resource.Success -> {
                        // The null-safe chain turns missing data or missing questions into an
                        // empty list.
                        val quizAttemptData = it.data?.responseData
                        // Null entries are dropped before indexing, so indices count only real
                        // questions; for example [q0, null, q2] gives indices 0 and 1.
                        val questions = quizAttemptData?.questions?.filterNotNull()?.mapIndexed { questionIndex, question ->
                            QuestionIndexed(
                                id = question.id.orEmpty(),
                                index = questionIndex,
                                questionImage = question.questionImage.orEmpty(),
                                questionText = question.questionText.orEmpty(),
                                options = question.options?.filterNotNull().orEmpty().mapIndexed { optionIndex, option ->
                                    OptionIndexed(
                                        id = option.id.orEmpty(),
                                        index = optionIndex,
                                        option = option.optionText.orEmpty()
                                    )
                                }
                            )
                        } ?: emptyList()

                        _quizAttemptState.update { _ ->
                            QuizAttemptState(isLoading = false, questions = questions)
                        }
                        // On the first load the index is 0, so this points at the first question,
                        // or at "" when there are none.
                        currentQuestionId.value = questions.getOrNull(_currentQuestionIndex.value)?.id.orEmpty()

                        // This must be stored before finishing, because finishQuizAttempt returns
                        // without sending anything when ATTEMPT_ID is missing.
                        setAttemptId(quizAttemptData?.attemptId)
                        updateProgressList()
                    }

                    is Resource.Error -> {
                        _quizAttemptState.update { _ ->
                            QuizAttemptState(isLoading = false, error = it.message)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    private fun finishQuizAttempt() {
        // If either id is missing from saved state, no request is made and finishQuizState stays
        // unchanged.
        val quizId = savedStateHandle.get<String>("QUIZ_ID") ?: return
        val attemptId = savedStateHandle.get<String>("ATTEMPT_ID") ?: return

        // The request receives the live answer list built by setSelectedOption.
        finishQuizAttemptUseCase(
            FinishQuizRequest(
                quizId = quizId,
                attemptId = attemptId,
                attemptQuestions = attemptQuestions
            )
        )
            .onEach {
                when (it) {
                    is Resource.Loading -> {
                        _finishQuizState.update { _ ->
                            FinishQuizState(isLoading = true)
                        }
                    }

                    is Resource.Success -> {
                        _finishQuizState.update { _ ->
                            FinishQuizState(isLoading = false, finishedAttempt = it.data)
                        }
                    }

                    is Resource.Error -> {
                        _finishQuizState.update { _ ->
                            FinishQuizState(isLoading = false, error = it.message)
                        }
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    fun loadNextQuestion() {
        val questions = quizAttemptState.value.questions
        var currentIndex = _currentQuestionIndex.value
        // With 3 questions, index 1 moves to index 2, while index 2 falls to the else branch and
        // finishes the attempt; an empty list gives 0 < -1, which is false, so it finishes too.
        if (currentIndex < questions.size - 1) {
            // The pre-increment changes only the local copy, and setCurrentQuestion then writes
            // the new index to the flow.
            val nextQuestion = questions[++currentIndex]
            setCurrentQuestion(nextQuestion.id, nextQuestion.index)
        } else {
            finishQuizAttempt()
        }

        // This runs in both branches, after any new question has been set, so the current marker
        // follows the move.
        updateProgressList()
    }

    private fun setAttemptId(attemptId: String?){
        savedStateHandle["ATTEMPT_ID"] = attemptId
    }

    /**
     * Clearing the selection stops the previous question's option index from carrying over, while
     * its recorded answer stays in attemptQuestions.
     */
    fun setCurrentQuestion(id: String, index: Int) {
        currentQuestionId.value = id
        _currentQuestionIndex.value = index
        setSelectedOption(null, -1)
    }

    /**
     * A null id only clears the selection and does not remove an answer that was already recorded.
     */
    fun setSelectedOption(id: String?, index: Int) {
        selectedOptionId.value = id
        _currentSelectedOptionIndex.value = index

        if (id != null) {
            val questionId = currentQuestionId.value
            // This requires the questions to be loaded and the current index to be within range,
            // because it reads the list by position.
            val questionText =
                quizAttemptState.value.questions[currentQuestionIndex.value].questionText
            // An option id that is not found gives empty option text.
            val optionText =
                quizAttemptState.value.questions[currentQuestionIndex.value].options.find { it.id == id }?.option.orEmpty()

            // Replace any earlier answer for the same question
            attemptQuestions.find { it.questionId == questionId }?.let { oldAttempt ->
                attemptQuestions.remove(oldAttempt)
            }
            attemptQuestions.add(
                AttemptQuestion(
                    questionId = questionId,
                    optionId = id,
                    optionText = optionText,
                    questionText = questionText
                )
            )
        }
    }

    /**
     * An answer takes precedence over position; for example, at index 2 with only q0 answered, the
     * states are Answered, Skipped, Current, then None for the rest.
     */
    private fun updateProgressList() {
        val questions = quizAttemptState.value.questions
        val currentIndex = _currentQuestionIndex.value

        val newList = questions.mapIndexed { index, question ->
            val isAnswered = attemptQuestions.any { it.questionId == question.id }
            when {
                isAnswered -> QuizProgressIndexedItem(index, IndexedItemState.Answered)
                index < currentIndex -> QuizProgressIndexedItem(index, IndexedItemState.Skipped)
                index == currentIndex -> QuizProgressIndexedItem(index, IndexedItemState.Current)
                else -> QuizProgressIndexedItem(index, IndexedItemState.None)
            }
        }

        // The whole list is replaced, so collectors receive a fresh value only when the content
        // differs.
        _progressList.value = newList
    }
}
