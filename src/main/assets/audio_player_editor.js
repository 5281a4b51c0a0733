/*
 * Audio in the editor pages: the player of audio_player.js, plus the recording line of the
 * current grid (RE.startRecord / stopRecord / cancelRecord), shown in its
 * <div class="audio-list" gridkey=i> block.
 */
document.write('<script src="audio_player.js"></script>');

RE.recordBox = function () {
    return document.querySelector('.audio-list[gridkey="' + RE.gridkey() + '"] .record-container');
};

RE.endRecord = function () {
    clearInterval(RE.recordTimer);
    var box = RE.recordBox();
    if (box) {
        box.style.display = 'none';
    }
    return box;
};

RE.startRecord = function () {
    var box = RE.endRecord();
    if (!box) {
        return;
    }
    var seconds = 0;
    var tips = box.querySelector('.record-tips');
    tips.textContent = '正在录音  00:00';
    box.style.display = '';
    RE.recordTimer = setInterval(function () {
        seconds++;
        tips.textContent = '正在录音  ' + formatAudioTime(seconds);
    }, 1000);
};

RE.cancelRecord = function () {
    RE.endRecord();
};

// Adds the finished recording to the list, in the markup the Java side writes for saved ones,
// then reports the grid, as after every change.
RE.stopRecord = function (path, duration) {
    var box = RE.endRecord();
    if (!box) {
        return;
    }
    var control = document.createElement('div');
    control.className = 'audio-control';
    control.innerHTML = '<div class="audio-container"><audio src="' + String(path).trim() + '"></audio>'
        + '<div class="play-control"><img class="play-pause" src="file:///android_asset/audio_play.png" alt=""></div>'
        + '<div class="progress-container"><span class="time current-time">00:00</span>'
        + '<div class="progress-touch"><div class="progress-box"><div class="progress-bar">'
        + '<div class="progress-dragger"></div></div></div></div>'
        + '<span class="time duration">' + formatAudioTime(duration) + '</span></div></div>'
        + '<img class="audio-delete" src="file:///android_asset/audio_delete.png">';
    var list = box.parentNode;
    list.insertBefore(control, list.querySelector('.arrow-container'));
    RE.callback();
};
