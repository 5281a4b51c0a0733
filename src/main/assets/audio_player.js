/*
 * Player for the audio blocks the Java side writes into note pages:
 *   <div class="audio-control"><div class="audio-container"><audio src="..."></audio>
 *   <div class="play-control"><img class="play-pause"></div><div class="progress-container">
 *   <span class="time current-time"></span><div class="progress-touch"><div class="progress-box">
 *   <div class="progress-bar"><div class="progress-dragger"></div></div></div></div>
 *   <span class="time duration"></span></div></div>...</div>
 * and the "arrow-container" row that shows or hides the further recordings of a list.
 * Window.Android.requestEvent(true) keeps the pager from taking the touch while the progress
 * bar is dragged.
 */
var touchSlop = 8;

function initTouchSlop(slop) {
    touchSlop = parseInt(slop, 10) || touchSlop;
}

function formatAudioTime(seconds) {
    seconds = Math.floor(seconds || 0);
    var m = Math.floor(seconds / 60);
    var s = seconds % 60;
    return (m < 10 ? '0' + m : m) + ':' + (s < 10 ? '0' + s : s);
}

function audioContainerOf(node) {
    while (node && node !== document) {
        if (node.classList && node.classList.contains('audio-container')) {
            return node;
        }
        node = node.parentNode;
    }
    return null;
}

function showAudioProgress(container) {
    var audio = container.querySelector('audio');
    var duration = isFinite(audio.duration) && audio.duration > 0 ? audio.duration : 0;
    container.querySelector('.current-time').textContent = formatAudioTime(audio.currentTime);
    container.querySelector('.progress-bar').style.width =
        (duration ? audio.currentTime * 100 / duration : 0) + '%';
}

function stopAudio(container) {
    var audio = container.querySelector('audio');
    audio.pause();
    container.querySelector('.play-pause').classList.remove('playing');
}

// Stops every player and puts it back to the start.
function resetAllAudio() {
    var containers = document.querySelectorAll('.audio-container');
    for (var i = 0; i < containers.length; i++) {
        stopAudio(containers[i]);
        var audio = containers[i].querySelector('audio');
        if (audio.currentTime) {
            audio.currentTime = 0;
        }
        showAudioProgress(containers[i]);
    }
}

function seekAudio(container, clientX) {
    var audio = container.querySelector('audio');
    var rect = container.querySelector('.progress-box').getBoundingClientRect();
    if (!rect.width || !isFinite(audio.duration)) {
        return;
    }
    var part = Math.min(1, Math.max(0, (clientX - rect.left) / rect.width));
    audio.currentTime = part * audio.duration;
    showAudioProgress(container);
}

document.addEventListener('click', function (e) {
    var target = e.target;
    var container = audioContainerOf(target);
    if (container && target.closest('.play-control')) {
        var audio = container.querySelector('audio');
        if (audio.paused) {
            var others = document.querySelectorAll('.audio-container');
            for (var i = 0; i < others.length; i++) {
                stopAudio(others[i]);
            }
            audio.play();
            container.querySelector('.play-pause').classList.add('playing');
        } else {
            stopAudio(container);
        }
        return;
    }
    var arrow = target.closest('.arrow-container');
    if (arrow) {
        var open = arrow.getAttribute('isclose') === 'true';
        var controls = arrow.parentNode.querySelectorAll('.audio-control');
        for (var j = 1; j < controls.length; j++) {
            controls[j].style.display = open ? '' : 'none';
        }
        var label = arrow.querySelector('.aduio-num');
        if (open) {
            label.setAttribute('data-text', label.textContent);
            label.textContent = '收起';
        } else {
            label.textContent = label.getAttribute('data-text');
        }
        arrow.setAttribute('isclose', open ? 'false' : 'true');
    }
});

// Media events do not bubble, so they are caught on the way down.
document.addEventListener('timeupdate', function (e) {
    var container = audioContainerOf(e.target);
    if (container) {
        showAudioProgress(container);
    }
}, true);

document.addEventListener('ended', function (e) {
    var container = audioContainerOf(e.target);
    if (container) {
        stopAudio(container);
        e.target.currentTime = 0;
        showAudioProgress(container);
    }
}, true);

var audioDrag = null;

document.addEventListener('touchstart', function (e) {
    var touch = e.target.closest && e.target.closest('.progress-touch');
    if (touch) {
        audioDrag = {container: audioContainerOf(touch), x: e.touches[0].clientX, moved: false};
        if (window.Android) {
            window.Android.requestEvent(true);
        }
    }
});

document.addEventListener('touchmove', function (e) {
    if (audioDrag) {
        var x = e.touches[0].clientX;
        if (audioDrag.moved || Math.abs(x - audioDrag.x) > touchSlop) {
            audioDrag.moved = true;
            seekAudio(audioDrag.container, x);
        }
        e.preventDefault();
    }
}, {passive: false});

function endAudioDrag(e) {
    if (audioDrag) {
        if (!audioDrag.moved && e.type === 'touchend') {
            seekAudio(audioDrag.container, e.changedTouches[0].clientX);
        }
        audioDrag = null;
        if (window.Android) {
            window.Android.requestEvent(false);
        }
    }
}

document.addEventListener('touchend', endAudioDrag);
document.addEventListener('touchcancel', endAudioDrag);

// Viewer pages (voice.html, NoteShowWebView's page) fill #article_box; the editor page has its own.
window.setHtml = window.setHtml || function (contents) {
    document.getElementById('article_box').innerHTML =
        decodeURIComponent(String(contents).replace(/\+/g, '%20'));
    resetAllAudio();
};
