{"views": [
  {"name": "lbltext", "type": "Label", "parent": "", "left": 12, "top": 12, "width": "92%", "height": "92%", "textSize": 15, "textColor": "#FF212121", "gravity": "right|top"}
]}
